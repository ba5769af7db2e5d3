/*
 * Butter Knife binding for NoticeModelAdapter.ViewHolder. The constructor finds five views in the
 * row and stores them on the holder, and unbind sets them back to null. Each lookup goes through
 * findRequiredViewAsType, which throws an exception naming the field when the id is missing or the
 * view has a different type.
 */
package com.ixrivan.activity.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class NoticeModelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeModelAdapter.ViewHolder target;

  public NoticeModelAdapter$ViewHolder_ViewBinding(NoticeModelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mView1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'mView1'", LinearLayout.class);
    target.mView2 = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'mView2'", RelativeLayout.class);
    target.mLabelImg = Utils.findRequiredViewAsType(source, R.id.label_img, "field 'mLabelImg'", ImageView.class);
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title_1, "field 'mTitle1'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'mTitle2'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeModelAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView1 = null;
    target.mView2 = null;
    target.mLabelImg = null;
    target.mTitle1 = null;
    target.mTitle2 = null;
  }
}
