package com.ixrivan.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivan.R;

/**
 * Butter Knife binding for the adapter's ViewHolder. It fills the image, name and description
 * fields.
 */
public class HomeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeItemAdapter.ViewHolder target;

  @UiThread
  public HomeItemAdapter$ViewHolder_ViewBinding(HomeItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // This throws if the row layout lacks the id or the view has a different type.
    target.mModelImg = Utils.findRequiredViewAsType(source, R.id.model_img, "field 'mModelImg'", ImageView.class);
    target.mModelName = Utils.findRequiredViewAsType(source, R.id.model_name, "field 'mModelName'", TextView.class);
    target.mModelDes = Utils.findRequiredViewAsType(source, R.id.model_des, "field 'mModelDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemAdapter.ViewHolder target = this.target;
    // Calling unbind() twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mModelImg = null;
    target.mModelName = null;
    target.mModelDes = null;
  }
}
