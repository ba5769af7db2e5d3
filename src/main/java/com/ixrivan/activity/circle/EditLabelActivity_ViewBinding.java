/*
 * Binds the edit-label screen's views: the constructor looks up the title text and flow layout by
 * id and stores them in the activity's fields. It also routes the back and confirm buttons to the
 * activity's click method through debouncing listeners. unbind reverses all of this and may be
 * called only once.
 */
package com.ixrivan.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;
import com.ixrivan.widget.KingoitFlowLayout;

public class EditLabelActivity_ViewBinding implements Unbinder {
  private EditLabelActivity target;

  private View leftBottonView;

  private View confirmView;

  @UiThread
  public EditLabelActivity_ViewBinding(EditLabelActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditLabelActivity_ViewBinding(final EditLabelActivity target, View source) {
    this.target = target;

    View view;
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    target.myFlowLayout = Utils.findRequiredViewAsType(source, R.id.my_flow_layout, "field 'myFlowLayout'", KingoitFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.left_botton, "method 'click'");
    leftBottonView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before passing the view on to
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confrim_tv, "method 'click'");
    confirmView = view;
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
    EditLabelActivity target = this.target;
    // A second unbind finds target null and throws, so bindings are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterText = null;
    target.myFlowLayout = null;

    leftBottonView.setOnClickListener(null);
    leftBottonView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
