/*
 * Binds AboutUsActivity's three text fields and its back click. The constructor looks each view up
 * under the source view, stores it in the activity and hooks the back view to click. unbind
 * reverses those steps once and throws if called again.
 */
package com.ixrivan.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  /**
   * The back view is kept only so unbind can remove its listener.
   */
  private View leftBottonView;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // This form uses the window's decor view as the search root, so it runs only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    target.mAppName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'mAppName'", TextView.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
    // findRequiredView throws, naming "method 'click'", if the layout lacks a back view.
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
  public void unbind() {
    AboutUsActivity target = this.target;
    // A binding can be unbound only once, and a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterText = null;
    target.mAppName = null;
    target.mVersion = null;

    // Clearing the listener lets no tap reach click after the fields are nulled.
    leftBottonView.setOnClickListener(null);
    leftBottonView = null;
  }
}
