/*
 * Binds NoticeDetailActivity's fields and click handling to a view tree. The constructor looks up
 * each required view under source and stores it in the activity. It gives eight views a debouncing
 * click listener that forwards to the activity's single click method. Each of those eight views is
 * also kept in a private field so unbind can later detach its listener. unbind must follow the
 * constructor and may run only once: it clears the activity's fields and the stored listeners, and
 * a second call throws IllegalStateException.
 */
package com.ixrivan.activity.notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private NoticeDetailActivity target;

  /**
   * Holds a view that was given a click listener so unbind can detach it; each view field below
   * does the same for one view.
   */
  private View view2131230871;

  private View view2131231120;

  private View view2131231237;

  private View view2131231168;

  private View view2131230785;

  private View view2131231032;

  private View view2131231008;

  private View view2131231049;

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // Searches from the window's decor view, so any view anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mReplaceRl = Utils.findRequiredViewAsType(source, R.id.replace_rl, "field 'mReplaceRl'", RelativeLayout.class);
    // A view that is both a field and a click source is looked up once, then cast for the field
    // and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.confrim_tv, "field 'mConfirmTv' and method 'click'");
    target.mConfirmTv = Utils.castView(view, R.id.confrim_tv, "field 'mConfirmTv'", TextView.class);
    view2131230871 = view;
    // The listener collapses rapid repeated clicks and hands the clicked view to the activity's
    // click method, which tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.praise_btn, "field 'mPraiseBtn' and method 'click'");
    target.mPraiseBtn = Utils.castView(view, R.id.praise_btn, "field 'mPraiseBtn'", ImageView.class);
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'mShareBtn' and method 'click'");
    target.mShareBtn = Utils.castView(view, R.id.share_btn, "field 'mShareBtn'", ImageView.class);
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mBottomPraiseNum = Utils.findRequiredViewAsType(source, R.id.bottom_praise_num, "field 'mBottomPraiseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.replace_et, "field 'mReplaceEt' and method 'click'");
    target.mReplaceEt = Utils.castView(view, R.id.replace_et, "field 'mReplaceEt'", EditText.class);
    view2131231168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_comment_btn, "field 'mAddCommentBtn' and method 'click'");
    target.mAddCommentBtn = Utils.castView(view, R.id.add_comment_btn, "field 'mAddCommentBtn'", Button.class);
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // main_view, left_botton and more_btn get only a click handler; the activity has no field for
    // them, so these binding fields are the only references kept.
    view = Utils.findRequiredView(source, R.id.main_view, "method 'click'");
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_botton, "method 'click'");
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_btn, "method 'click'");
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // A null target means unbind already ran, and the view fields below would already be null, so
    // a second call is rejected up front.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer refers to the activity once unbinding starts.
    this.target = null;

    target.mCenterText = null;
    target.mRecyclerView = null;
    target.mReplaceRl = null;
    target.mConfirmTv = null;
    target.mPraiseBtn = null;
    target.mShareBtn = null;
    target.mBottomPraiseNum = null;
    target.mReplaceEt = null;
    target.mAddCommentBtn = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer call into it.
    view2131230871.setOnClickListener(null);
    view2131230871 = null;
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
  }
}
