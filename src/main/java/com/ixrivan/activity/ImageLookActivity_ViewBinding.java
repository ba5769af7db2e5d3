/*
 * Wires ImageLookActivity's pager and counter fields to their views, looked up in the window's
 * decor view, and clears them again in unbind.
 */
package com.ixrivan.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class ImageLookActivity_ViewBinding implements Unbinder {
  private ImageLookActivity target;

  public ImageLookActivity_ViewBinding(ImageLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageLookActivity_ViewBinding(ImageLookActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndexText = Utils.findRequiredViewAsType(source, R.id.index_text, "field 'mIndexText'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageLookActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndexText = null;
  }
}
