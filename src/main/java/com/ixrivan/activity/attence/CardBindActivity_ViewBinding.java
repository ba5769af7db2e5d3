/*
 * Connects CardBindActivity to its layout. The constructor finds eight views under the given root
 * and stores them in the activity's fields. It then gives the back, parent picker and submit views
 * a DebouncingOnClickListener, and each listener forwards its click to the activity's click
 * method, which tells the views apart by id. unbind runs once: it drops the activity reference,
 * nulls every bound field and removes the three listeners. A later call throws
 * IllegalStateException.
 */
package com.ixrivan.activity.attence;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class CardBindActivity_ViewBinding implements Unbinder {
  private CardBindActivity target;

  /**
   * Keeps each clickable view so unbind can remove its listener.
   */
  private View view2131231008;

  private View view2131231216;

  private View view2131231273;

  @UiThread
  public CardBindActivity_ViewBinding(CardBindActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardBindActivity_ViewBinding(final CardBindActivity target, View source) {
    // Kept so unbind can clear the activity's fields and detect a repeat call.
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field or method name if the layout lacks that id.
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    target.mUserImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'mUserImg'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mSchoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'mSchoolName'", TextView.class);
    target.mParentName = Utils.findRequiredViewAsType(source, R.id.parent_name, "field 'mParentName'", TextView.class);
    target.mNoticeTv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'mNoticeTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBandView = Utils.findRequiredViewAsType(source, R.id.band_view, "field 'mBandView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_botton, "method 'click'");
    view2131231008 = view;
    // The debouncing listener drops a click that follows another too quickly, which keeps a fast
    // double tap on submit from calling bind twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_card_person, "method 'click'");
    view2131231216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'click'");
    view2131231273 = view;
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
    // A local copy is kept because the field is nulled first, so a second unbind throws instead of
    // clearing again.
    CardBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterText = null;
    target.mUserImg = null;
    target.mUserName = null;
    target.mSchoolName = null;
    target.mParentName = null;
    target.mNoticeTv = null;
    target.mRecyclerView = null;
    target.mBandView = null;

    // Removing the listeners releases the anonymous listeners, each of which holds the activity.
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
    view2131231273.setOnClickListener(null);
    view2131231273 = null;
  }
}
