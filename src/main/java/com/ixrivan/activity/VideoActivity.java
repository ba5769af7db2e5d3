package com.ixrivan.activity;

import android.view.View;
import android.support.v7.app.AppCompatActivity;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

// SKELETON
public class VideoActivity extends AppCompatActivity {
    JCVideoPlayerStandard mPlay;

    void click(View view) {
    }
}
