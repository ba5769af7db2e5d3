/*
 * Binds a SelectPicAdapter row holder's label image and delete button by id, and unbind() clears
 * both references again. findRequiredViewAsType fails at bind time when either view is missing
 * from the row layout.
 */
package com.ixrivan.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class SelectPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectPicAdapter.ViewHolder target;

  @UiThread
  public SelectPicAdapter$ViewHolder_ViewBinding(SelectPicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mLabelImg = Utils.findRequiredViewAsType(source, R.id.label_img, "field 'mLabelImg'", ImageView.class);
    target.mDeletePicBtn = Utils.findRequiredViewAsType(source, R.id.delete_pic_btn, "field 'mDeletePicBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPicAdapter.ViewHolder target = this.target;
    // A second unbind() throws, because the first one already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelImg = null;
    target.mDeletePicBtn = null;
  }
}
