/*
 * Gives CirclePraiseListActivity its title text view and list from the given root, which by
 * default is the window's decor view, and wires the back button to the activity's click method.
 * unbind nulls those fields and removes the back button's listener. It refuses a second call,
 * because target is already null by then.
 */
package com.ixrivan.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class CirclePraiseListActivity_ViewBinding implements Unbinder {
  private CirclePraiseListActivity target;

  /**
   * Stored only so unbind can reach the back button, which has no field on the activity.
   */
  private View leftBottonView;

  @UiThread
  public CirclePraiseListActivity_ViewBinding(CirclePraiseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirclePraiseListActivity_ViewBinding(final CirclePraiseListActivity target, View source) {
    this.target = target;

    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_botton, "method 'click'");
    leftBottonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePraiseListActivity target = this.target;
    // Throws on a repeat call, using the null target left by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterText = null;
    target.mRecyclerView = null;

    // Without this, the back button's listener would keep holding the captured activity.
    leftBottonView.setOnClickListener(null);
    leftBottonView = null;
  }
}
