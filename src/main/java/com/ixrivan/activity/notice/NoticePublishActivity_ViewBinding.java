/*
 * Wires NoticePublishActivity's fields to views found under a root view. It gives each clickable
 * id its own debouncing listener, and every listener forwards to the activity's single click
 * method, which switches on the view id. Three ids are both a field and a click source, so each is
 * found once and then cast. The other five clickable ids are click sources only. All eight clicked
 * views are kept in fields so that unbind can detach their listeners after nulling the seven bound
 * fields.
 */
package com.ixrivan.activity.notice;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class NoticePublishActivity_ViewBinding implements Unbinder {
  private NoticePublishActivity target;

  /**
   * Each of these fields holds one clicked view, so that unbind can remove its listener later.
   */
  private View view2131230877;

  private View view2131230982;

  private View view2131230876;

  private View view2131231008;

  private View view2131231222;

  private View view2131231317;

  private View view2131231320;

  private View view2131231273;

  @UiThread
  public NoticePublishActivity_ViewBinding(NoticePublishActivity target) {
    // With no root given, every lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public NoticePublishActivity_ViewBinding(final NoticePublishActivity target, View source) {
    this.target = target;

    View view;
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'mTitleEt'", EditText.class);
    // The view is found once and its lookup text names both the field and the method; castView
    // then checks that content_et is a WebView before storing it.
    view = Utils.findRequiredView(source, R.id.content_et, "field 'mContentEt' and method 'click'");
    target.mContentEt = Utils.castView(view, R.id.content_et, "field 'mContentEt'", WebView.class);
    view2131230876 = view;
    // The debouncing listener filters out quick repeat taps before it calls click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // mScopeTxt and mNoticeBg only display data, so they get a plain typed lookup with no
    // listener.
    target.mScopeTxt = Utils.findRequiredViewAsType(source, R.id.scope_txt, "field 'mScopeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.is_confirm, "field 'mIsConfirm' and method 'click'");
    target.mIsConfirm = Utils.castView(view, R.id.is_confirm, "field 'mIsConfirm'", Switch.class);
    view2131230982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mNoticeBg = Utils.findRequiredViewAsType(source, R.id.notice_bg, "field 'mNoticeBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.to_see_btn, "field 'mToSeeBtn' and method 'click'");
    target.mToSeeBtn = Utils.castView(view, R.id.to_see_btn, "field 'mToSeeBtn'", TextView.class);
    view2131231320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // left_botton and the ids after it have no field in the activity; they are stored here only so
    // unbind can detach them.
    view = Utils.findRequiredView(source, R.id.left_botton, "method 'click'");
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_model_btn, "method 'click'");
    view2131231222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_choose_range, "method 'click'");
    view2131231317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_lv, "method 'click'");
    view2131230877 = view;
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
    NoticePublishActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target before any field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven fields bound above are nulled; the activity's other state is left alone.
    target.mCenterText = null;
    target.mTitleEt = null;
    target.mContentEt = null;
    target.mScopeTxt = null;
    target.mIsConfirm = null;
    target.mNoticeBg = null;
    target.mToSeeBtn = null;

    // Listeners are removed through the stored views, not through the activity fields that were
    // nulled above.
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131230982.setOnClickListener(null);
    view2131230982 = null;
    view2131231320.setOnClickListener(null);
    view2131231320 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
    view2131231317.setOnClickListener(null);
    view2131231317 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131231273.setOnClickListener(null);
    view2131231273 = null;
  }
}
