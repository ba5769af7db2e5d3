/*
 * Binds NoticePreviewActivity's title-bar text, background image, title, description text and web
 * view to views found under a root view, and sends back-button clicks to its click method through
 * a debouncing listener. Each required lookup fails at bind time if the layout lacks the id or the
 * view has the wrong type. unbind nulls every bound field and detaches the listener, and it throws
 * if called a second time.
 */
package com.ixrivan.activity.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class NoticePreviewActivity_ViewBinding implements Unbinder {
  private NoticePreviewActivity target;

  /**
   * Holds the back button, which has no activity field, so that unbind can detach its listener.
   */
  private View view2131231008;

  @UiThread
  public NoticePreviewActivity_ViewBinding(NoticePreviewActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticePreviewActivity_ViewBinding(final NoticePreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    target.mNoticeBg = Utils.findRequiredViewAsType(source, R.id.notice_bg, "field 'mNoticeBg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDesTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'mDesTv'", TextView.class);
    // The web view is bound like the other display views; only the back button gets a click
    // listener.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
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
    NoticePreviewActivity target = this.target;
    // target is cleared before the fields, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterText = null;
    target.mNoticeBg = null;
    target.mTitle = null;
    target.mDesTv = null;
    target.mWebView = null;

    // Listener removal goes through the stored view, because the activity's fields were nulled
    // just above.
    view2131231008.setOnClickListener(null);
    view2131231008 = null;
  }
}
