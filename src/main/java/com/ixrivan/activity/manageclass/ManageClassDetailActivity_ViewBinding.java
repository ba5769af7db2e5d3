/*
 * Connects ManageClassDetailActivity to its layout. The constructor stores the title text, the two
 * count labels and the two grids in the activity's fields. It gives the left_botton view a
 * debounced listener that calls the activity's click(View). unbind nulls those fields and removes
 * the listener, and a second call throws.
 */
package com.ixrivan.activity.manageclass;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;
import com.ixrivan.widget.MyGridView;

public class ManageClassDetailActivity_ViewBinding implements Unbinder {
  private ManageClassDetailActivity target;

  private View view2131231008;

  public ManageClassDetailActivity_ViewBinding(ManageClassDetailActivity target) {
    // Uses the window's decor view as the search root, so all five field ids and left_botton must
    // be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ManageClassDetailActivity_ViewBinding(final ManageClassDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    target.mTeaNum = Utils.findRequiredViewAsType(source, R.id.tea_num, "field 'mTeaNum'", TextView.class);
    target.mStuNum = Utils.findRequiredViewAsType(source, R.id.stu_num, "field 'mStuNum'", TextView.class);
    target.mTeaGridView = Utils.findRequiredViewAsType(source, R.id.tea_grid_view, "field 'mTeaGridView'", MyGridView.class);
    target.mStuGridView = Utils.findRequiredViewAsType(source, R.id.stu_grid_view, "field 'mStuGridView'", MyGridView.class);
    // left_botton only gets a click handler; its reference is kept so unbind can remove the
    // listener.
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
  public void unbind() {
    ManageClassDetailActivity target = this.target;
    // target is nulled before the fields are cleared, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterText = null;
    target.mTeaNum = null;
    target.mStuNum = null;
    target.mTeaGridView = null;
    target.mStuGridView = null;

    // The listener captures the activity, so removing it keeps the button from holding on to it.
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
  }
}
