/*
 * Binds MoreActivity's title text and module grid by id, and forwards debounced taps on the back
 * button to its click method. unbind() clears the two fields, detaches the listener and throws if
 * called a second time.
 */
package com.ixrivan.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;
import com.ixrivan.widget.MyGridView;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  private View leftBottonView;

  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target) {
    // For an activity, the window's decor view is used as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.left_botton, "method 'click'");
    // The back button is kept only so that unbind() can remove its listener.
    leftBottonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before the fields are cleared, so any later unbind call fails at the
    // check above.
    this.target = null;

    target.mCenterText = null;
    target.mGridView = null;

    // Removing the listener drops its reference to the activity.
    leftBottonView.setOnClickListener(null);
    leftBottonView = null;
  }
}
