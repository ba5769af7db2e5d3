package com.ixrivan.activity.notice;

import android.view.View;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

// SKELETON
public class NoticePreviewActivity extends AppCompatActivity {
    TextView mCenterText;
    ImageView mNoticeBg;
    TextView mTitle;
    TextView mDesTv;
    WebView mWebView;

    void click(View view) {
    }
}
