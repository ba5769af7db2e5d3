/*
 * Ties a student grid ViewHolder to its row's views. The constructor looks up three required views
 * in the row and stores them in the holder's fields, and unbind nulls them again. unbind may run
 * only once per binding, after the constructor.
 */
package com.ixrivan.activity.manageclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivan.R;

/**
 * Butter Knife binding for the student grid's ViewHolder: avatar, name and parent count of a
 * user_grid_item row.
 */
public class StudentGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentGridAdapter.ViewHolder target;

  @UiThread
  public StudentGridAdapter$ViewHolder_ViewBinding(StudentGridAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row or the view is not of the
    // given type. The quoted string names the field in that message.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'mImg'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mName'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'mDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentGridAdapter.ViewHolder target = this.target;
    // On a second unbind target is already null, so the call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mName = null;
    target.mDes = null;
  }
}
