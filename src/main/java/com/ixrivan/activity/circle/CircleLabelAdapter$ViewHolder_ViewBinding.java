/*
 * Sets a CircleLabelAdapter.ViewHolder's icon and text fields from its item view, and clears them
 * in unbind. It has only the constructor taking a root view, because a holder has no window to
 * search. @UiThread means it must be built on the main thread, and @CallSuper means any override
 * of unbind must call it.
 */
package com.ixrivan.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class CircleLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircleLabelAdapter.ViewHolder target;

  @UiThread
  public CircleLabelAdapter$ViewHolder_ViewBinding(CircleLabelAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if label_img is missing from the item layout or is not an ImageView.
    target.mLabelImg = Utils.findRequiredViewAsType(source, R.id.label_img, "field 'mLabelImg'", ImageView.class);
    target.mLabelText = Utils.findRequiredViewAsType(source, R.id.label_text, "field 'mLabelText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleLabelAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelImg = null;
    target.mLabelText = null;
  }
}
