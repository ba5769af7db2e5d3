/*
 * Wires MineFragment to its layout. The three profile views are found by id and assigned to its
 * fields, and six views each get a debouncing listener that forwards the tap to click(View), which
 * switches on the view id. unbind() clears the fields, detaches the listeners and rejects a second
 * call. Any missing id makes the lookup fail at bind time.
 */
package com.ixrivan.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View[] clickViews;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.mUserImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'mUserImg'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mSchoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'mSchoolName'", TextView.class);
    int[] ids = {R.id.user_img, R.id.my_kids_lv, R.id.manage_class_lv, R.id.attence_lv, R.id.help_lv, R.id.setting_lv};
    // clickViews keeps the six views so that unbind() can remove their listeners later.
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'click'");
      // A debouncing listener keeps a quick double tap from running click twice.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a repeated unbind reaches the exception above.
    this.target = null;

    target.mUserImg = null;
    target.mUserName = null;
    target.mSchoolName = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
