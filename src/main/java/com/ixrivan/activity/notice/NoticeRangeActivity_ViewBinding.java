/*
 * Butter Knife binding for NoticeRangeActivity. It finds the title and list views and sends clicks
 * on the left button and on the confirm button to the activity's click method. The one-argument
 * constructor binds against the window's decor view. unbind clears the view fields and removes
 * both listeners, so later clicks reach nothing.
 */
package com.ixrivan.activity.notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class NoticeRangeActivity_ViewBinding implements Unbinder {
  private NoticeRangeActivity target;

  private View viewLeft;

  private View viewConfirm;

  public NoticeRangeActivity_ViewBinding(NoticeRangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeRangeActivity_ViewBinding(final NoticeRangeActivity target, View source) {
    this.target = target;

    View view;
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_botton, "method 'click'");
    viewLeft = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step posted to the main
    // thread has run, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'click'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeRangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterText = null;
    target.mRecyclerView = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through them.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
