/*
 * Connects the login screen's views to LoginActivity. The constructor looks up each required view
 * under a source view and stores it in the activity's fields. It routes clicks from eight views to
 * the activity's single click(View) method. The clickable views are also kept in this object's own
 * fields so unbind can detach their listeners later. unbind clears the activity's fields and the
 * listeners, and a second call throws.
 */
package com.ixrivan.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards is how unbind detects bindings that were
   * already cleared.
   */
  private LoginActivity target;

  /**
   * Each of the eight view fields below keeps one clickable view found by the constructor; in this
   * class they are read only by unbind, to remove that view's listener.
   */
  private View view2131231154;

  private View view2131230929;

  private View view2131230840;

  private View view2131230789;

  private View view2131231032;

  private View view2131230760;

  private View view2131231028;

  private View view2131230926;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so every id bound below must exist somewhere in the
    // activity's current view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, and
    // uses the quoted description in the error, so the layout must contain all these ids.
    target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.input_account_et, "field 'mAccountEt'", EditText.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.input_pwd_et, "field 'mPwdEt'", EditText.class);
    target.mInputPwdImg = Utils.findRequiredViewAsType(source, R.id.input_pwd_img, "field 'mInputPwdImg'", ImageView.class);
    // A view that is both a field and a click target is looked up once as a plain View: the cast
    // copy goes into the activity field and the uncast reference gets the listener.
    view = Utils.findRequiredView(source, R.id.pwd_on, "field 'mPwdOn' and method 'click'");
    target.mPwdOn = Utils.castView(view, R.id.pwd_on, "field 'mPwdOn'", ImageView.class);
    view2131231154 = view;
    // The debouncing listener drops clicks that follow each other too quickly and passes the
    // clicked view to click, which must tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_vcode_btn, "field 'mGetVcodeBtn' and method 'click'");
    target.mGetVcodeBtn = Utils.castView(view, R.id.get_vcode_btn, "field 'mGetVcodeBtn'", TextView.class);
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mAppName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'mAppName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_login_type, "field 'mChangeLoginType' and method 'click'");
    target.mChangeLoginType = Utils.castView(view, R.id.change_login_type, "field 'mChangeLoginType'", TextView.class);
    view2131230840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_icon, "field 'mAgreeIcon' and method 'click'");
    // mAgreeIcon is assigned as a plain View with no cast, so any view type under this id is
    // accepted.
    target.mAgreeIcon = view;
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mAgreeText = Utils.findRequiredViewAsType(source, R.id.agree_text, "field 'mAgreeText'", TextView.class);
    // From here on, the views only get the click handler; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.main_view, "method 'click'");
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_del_btn, "method 'click'");
    view2131230760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'click'");
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_btn, "method 'click'");
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountEt = null;
    target.mPwdEt = null;
    target.mInputPwdImg = null;
    target.mPwdOn = null;
    target.mGetVcodeBtn = null;
    target.mAppName = null;
    target.mChangeLoginType = null;
    target.mAgreeIcon = null;
    target.mAgreeText = null;

    // Each anonymous listener captures target, so removing them stops the views from still
    // reaching the activity.
    view2131231154.setOnClickListener(null);
    view2131231154 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131230760.setOnClickListener(null);
    view2131230760 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
  }
}
