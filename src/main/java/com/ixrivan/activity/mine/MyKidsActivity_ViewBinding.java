/*
 * Connects MyKidsActivity to its layout: the constructor looks up the title text and the list by
 * id, stores them in the activity's fields, and routes clicks on left_botton to click(View);
 * unbind reverses all of this and may run only once.
 */
package com.ixrivan.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class MyKidsActivity_ViewBinding implements Unbinder {
  private MyKidsActivity target;

  /**
   * Kept only so that unbind can detach the listener from left_botton.
   */
  private View view2131231008;

  public MyKidsActivity_ViewBinding(MyKidsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyKidsActivity_ViewBinding(final MyKidsActivity target, View source) {
    this.target = target;

    View view;
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_kids_list, "field 'mRecyclerView'", RecyclerView.class);
    // The findRequired lookups throw when the id is missing from source, and the quoted text names
    // the field or method in that error.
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
    MyKidsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterText = null;
    target.mRecyclerView = null;

    view2131231008.setOnClickListener(null);
    view2131231008 = null;
  }
}
