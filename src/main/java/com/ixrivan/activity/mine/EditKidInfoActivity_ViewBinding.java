/*
 * Binds EditKidInfoActivity's views and click handlers to a view tree and undoes that on unbind.
 * The constructor looks up each required ID in the source view, stores nine text and image views
 * into the activity's fields, and gives seven clickable views a debouncing listener that forwards
 * to the activity's click method. Those clickable views are also kept here so unbind can detach
 * their listeners, after which the activity's fields and the target are null.
 */
package com.ixrivan.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;

/**
 * Holds the activity until unbind; a null target marks the bindings as already cleared.
 */
public class EditKidInfoActivity_ViewBinding implements Unbinder {
  private EditKidInfoActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View leftBottonView;

  private View userImgLvView;

  private View selectSexView;

  private View birthdayLvView;

  private View relateLrView;

  private View cardBindView;

  private View saveBtnView;

  @UiThread
  public EditKidInfoActivity_ViewBinding(EditKidInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditKidInfoActivity_ViewBinding(final EditKidInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the ID is missing or the view has the wrong
    // type, so a field is never left null.
    target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
    target.mKidImg = Utils.findRequiredViewAsType(source, R.id.kid_img, "field 'mKidImg'", ImageView.class);
    target.mKidName = Utils.findRequiredViewAsType(source, R.id.kid_name, "field 'mKidName'", TextView.class);
    target.mClassName = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'mClassName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", TextView.class);
    target.mBirthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'mBirthday'", TextView.class);
    target.mRelate = Utils.findRequiredViewAsType(source, R.id.relate, "field 'mRelate'", TextView.class);
    target.mCardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'mCardNum'", TextView.class);
    target.mSchoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'mSchoolName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_botton, "method 'click'");
    leftBottonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession; all seven views
    // share the activity's one click method, which switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_img_lv, "method 'click'");
    userImgLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_sex, "method 'click'");
    selectSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_lv, "method 'click'");
    birthdayLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relate_lr, "method 'click'");
    relateLrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_bind, "method 'click'");
    cardBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'click'");
    saveBtnView = view;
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
    EditKidInfoActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the null check above catches any later call.
    this.target = null;

    target.mCenterText = null;
    target.mKidImg = null;
    target.mKidName = null;
    target.mClassName = null;
    target.mSex = null;
    target.mBirthday = null;
    target.mRelate = null;
    target.mCardNum = null;
    target.mSchoolName = null;

    // Removing the listeners stops later taps from calling into the activity after unbind.
    leftBottonView.setOnClickListener(null);
    leftBottonView = null;
    userImgLvView.setOnClickListener(null);
    userImgLvView = null;
    selectSexView.setOnClickListener(null);
    selectSexView = null;
    birthdayLvView.setOnClickListener(null);
    birthdayLvView = null;
    relateLrView.setOnClickListener(null);
    relateLrView = null;
    cardBindView.setOnClickListener(null);
    cardBindView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
