/*
 * Binds HelpListActivity's title text, recycler view and back button, and releases them on unbind.
 * The back button gets a debouncing listener that forwards to the activity's click method. Unbind
 * detaches it, nulls the fields and refuses a second call.
 */
package com.ixrivan.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class HelpListActivity_ViewBinding implements Unbinder {
  private HelpListActivity target;

  private View leftBottonView;

  @UiThread
  public HelpListActivity_ViewBinding(HelpListActivity target) {
    // Lookups start at the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpListActivity_ViewBinding(final HelpListActivity target, View source) {
    this.target = target;

    View view;
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_botton, "method 'click'");
    leftBottonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the exception above.
    this.target = null;

    target.mCenterText = null;
    target.mRecyclerView = null;

    // Detaching the listener stops a late tap from reaching the unbound activity.
    leftBottonView.setOnClickListener(null);
    leftBottonView = null;
  }
}
