/*
 * Binds NoticeFollowActivity's title text and list to views under source, and routes clicks on
 * left_botton through a debouncing listener to the activity's click method. unbind clears these
 * references and detaches the listener, and throws if called a second time.
 */
package com.ixrivan.activity.notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class NoticeFollowActivity_ViewBinding implements Unbinder {
  private NoticeFollowActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View view2131231008;

  public NoticeFollowActivity_ViewBinding(NoticeFollowActivity target) {
    // Searches from the window's decor view, so any view anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeFollowActivity_ViewBinding(final NoticeFollowActivity target, View source) {
    this.target = target;

    View view;
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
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
    NoticeFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterText = null;
    target.mRecyclerView = null;

    view2131231008.setOnClickListener(null);
    view2131231008 = null;
  }
}
