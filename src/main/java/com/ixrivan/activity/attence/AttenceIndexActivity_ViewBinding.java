/*
 * Connects AttenceIndexActivity to its layout. The constructor finds the title TextView and the
 * back button under the given root, stores the TextView in the activity's field and sends the
 * button's clicks to the activity's click method through a DebouncingOnClickListener. unbind
 * undoes this once, and a second call throws IllegalStateException.
 */
package com.ixrivan.activity.attence;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class AttenceIndexActivity_ViewBinding implements Unbinder {
  private AttenceIndexActivity target;

  private View view2131231008;

  @UiThread
  public AttenceIndexActivity_ViewBinding(AttenceIndexActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttenceIndexActivity_ViewBinding(final AttenceIndexActivity target, View source) {
    this.target = target;

    View view;
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_botton, "method 'click'");
    view2131231008 = view;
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
    AttenceIndexActivity target = this.target;
    // target is nulled right below, so this check makes any repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterText = null;

    view2131231008.setOnClickListener(null);
    view2131231008 = null;
  }
}
