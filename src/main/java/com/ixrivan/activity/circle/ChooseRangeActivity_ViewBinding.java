/*
 * Binds ChooseRangeActivity's title text and class container from the decor view or a given root,
 * and sends left_botton clicks to its click method. unbind clears them, and a second unbind
 * throws.
 */
package com.ixrivan.activity.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class ChooseRangeActivity_ViewBinding implements Unbinder {
  private ChooseRangeActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View leftBottonView;

  public ChooseRangeActivity_ViewBinding(ChooseRangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseRangeActivity_ViewBinding(final ChooseRangeActivity target, View source) {
    this.target = target;

    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    target.mClassLv = Utils.findRequiredViewAsType(source, R.id.class_lv, "field 'mClassLv'", LinearLayout.class);
    // findRequiredView throws if left_botton is absent, so the layout must provide it.
    leftBottonView = Utils.findRequiredView(source, R.id.left_botton, "method 'click'");
    // The debouncing listener ignores a click that comes too soon after the previous one.
    leftBottonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseRangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterText = null;
    target.mClassLv = null;

    // Detaching the listener drops its hold on the activity.
    leftBottonView.setOnClickListener(null);
    leftBottonView = null;
  }
}
