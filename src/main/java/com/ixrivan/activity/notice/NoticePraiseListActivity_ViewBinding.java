/*
 * Binds NoticePraiseListActivity's title text and list to views found under a root view, and sends
 * back-button clicks to its click method through a debouncing listener. With no root given, the
 * window's decor view is searched. unbind clears the fields and the listener and can run only
 * once.
 */
package com.ixrivan.activity.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class NoticePraiseListActivity_ViewBinding implements Unbinder {
  private NoticePraiseListActivity target;

  /**
   * Kept only so that unbind can take the back button's listener off again.
   */
  private View view2131231008;

  @UiThread
  public NoticePraiseListActivity_ViewBinding(NoticePraiseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticePraiseListActivity_ViewBinding(final NoticePraiseListActivity target,
      View source) {
    this.target = target;

    View view;
    // Missing ids or views of the wrong type make these required lookups fail when binding.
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
  @CallSuper
  public void unbind() {
    NoticePraiseListActivity target = this.target;
    // Calling unbind twice throws, since target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterText = null;
    target.mRecyclerView = null;

    // The listener is removed through the stored view, as the activity keeps no field for this
    // button.
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
  }
}
