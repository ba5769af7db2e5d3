/*
 * Connects a CircleDetailActivity to its layout: the constructors find each view by id under the
 * given root, store the typed ones in the activity's fields, and send taps on three views to the
 * activity's click method. The clickable views are also kept in private fields of this object so
 * unbind can remove their listeners later. unbind clears the activity's fields and those
 * listeners, and it may run only once; a second call throws because the first one set target to
 * null.
 */
package com.ixrivan.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and a null value is how unbind knows the bindings were already
   * cleared.
   */
  private CircleDetailActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View replaceEtView;

  private View addCommentBtnView;

  private View leftBottonView;

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDetailActivity_ViewBinding(final CircleDetailActivity target, View source) {
    this.target = target;

    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // This view is both a field and a click source, so it is found once and then cast, instead of
    // being looked up twice.
    view = Utils.findRequiredView(source, R.id.replace_et, "field 'mReplaceEt' and method 'click'");
    target.mReplaceEt = Utils.castView(view, R.id.replace_et, "field 'mReplaceEt'", EditText.class);
    replaceEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mReplaceLv = Utils.findRequiredViewAsType(source, R.id.replace_lv, "field 'mReplaceLv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_comment_btn, "field 'mAddCommentBtn' and method 'click'");
    target.mAddCommentBtn = Utils.castView(view, R.id.add_comment_btn, "field 'mAddCommentBtn'", Button.class);
    addCommentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // No activity field is bound to left_botton; only its click is routed.
    view = Utils.findRequiredView(source, R.id.left_botton, "method 'click'");
    leftBottonView = view;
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
    CircleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterText = null;
    target.mRecyclerView = null;
    target.mReplaceEt = null;
    target.mReplaceLv = null;
    target.mAddCommentBtn = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners capture through target.
    replaceEtView.setOnClickListener(null);
    replaceEtView = null;
    addCommentBtnView.setOnClickListener(null);
    addCommentBtnView = null;
    leftBottonView.setOnClickListener(null);
    leftBottonView = null;
  }
}
