/*
 * Connects ManageClassListActivity to its layout. The constructor stores the title text and the
 * RecyclerView in the activity's fields, and gives left_botton a debounced listener that forwards
 * clicks to the activity's click(View). unbind nulls those fields and removes the listener, and
 * throws if it is called again.
 */
package com.ixrivan.activity.manageclass;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class ManageClassListActivity_ViewBinding implements Unbinder {
  private ManageClassListActivity target;

  private View view2131231008;

  public ManageClassListActivity_ViewBinding(ManageClassListActivity target) {
    // Searches from the window's decor view, so center_text, recycler_view and left_botton must
    // all exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ManageClassListActivity_ViewBinding(final ManageClassListActivity target, View source) {
    this.target = target;

    View view;
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_botton, "method 'click'");
    // The button itself is kept only so unbind can remove its listener later.
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageClassListActivity target = this.target;
    // Because target is nulled before cleanup, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterText = null;
    target.mRecyclerView = null;

    view2131231008.setOnClickListener(null);
    view2131231008 = null;
  }
}
