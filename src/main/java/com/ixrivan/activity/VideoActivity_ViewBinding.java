/*
 * Connects a VideoActivity to its layout. The constructor looks up the player view and the close
 * button under the given root, stores the player in the activity's field and sends close-button
 * clicks to the activity's click method. unbind undoes both, and it can run only once.
 */
package com.ixrivan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivan.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View closeBtnView;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'mPlay'", JCVideoPlayerStandard.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'click'");
    closeBtnView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled, so
    // click runs once per press.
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
    VideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlay = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
