/*
 * Plays the video url from the "url" extra full screen as soon as the screen opens, on a black
 * status bar. Every player is released when the screen pauses, so playback does not outlive the
 * screen.
 */
package com.ixrivan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.Utils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/** Plays the video url it is given; close_btn closes it. */
public class VideoActivity extends AppCompatActivity {
    /**
     * No binding annotation is present, and setUp in onCreate needs this field to be filled by
     * then.
     */
    JCVideoPlayerStandard mPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#000000"), 0);
        Utils.setAndroidNativeLightStatusBar(this, false);
        // Normal screen layout with an empty title.
        mPlay.setUp(getIntent().getStringExtra("url"), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
        mPlay.startVideo();
    }

    /**
     * Only close_btn acts; clicks from any other id fall through the switch and do nothing.
     */
    void click(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        // Runs before super.onPause, so playback stops as soon as the screen leaves the
        // foreground.
        JCVideoPlayerStandard.releaseAllVideos();
        super.onPause();
    }
}
