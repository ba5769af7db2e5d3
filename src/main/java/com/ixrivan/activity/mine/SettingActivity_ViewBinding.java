/*
 * Binds SettingActivity to its layout. The constructor finds the title, version and cache labels
 * and stores them in the activity's fields. It then attaches a listener to each of six clickable
 * views, and each listener forwards the tap to click(View), which switches on the view id. unbind
 * clears the fields and detaches every listener, and throws if it runs a second time.
 */
package com.ixrivan.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One field per clickable view, kept so that unbind can remove that view's listener.
   */
  private View view2131231008;
  private View view2131230758;
  private View view2131231099;
  private View view2131230852;
  private View view2131230841;
  private View view2131231081;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // With only the activity given, views are looked up in its window's decor view, so this must
    // run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
    target.mCacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'mCacheTv'", TextView.class);
    // Each findRequiredView throws when the id is absent from source; the quoted text names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.left_botton, "method 'click'");
    view2131231008 = view;
    // DebouncingOnClickListener drops a click that follows too closely on the previous one, so a
    // double tap does not open two screens or start two version checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_lv, "method 'click'");
    view2131230758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_login_btn, "method 'click'");
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_data_lv, "method 'click'");
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pwd_lv, "method 'click'");
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.now_version_lv, "method 'click'");
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The null check makes a second unbind fail loudly instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterText = null;
    target.mVersion = null;
    target.mCacheTv = null;

    view2131231008.setOnClickListener(null);
    view2131231008 = null;
    view2131230758.setOnClickListener(null);
    view2131230758 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
  }
}
