/*
 * Previews a notice from values in the starting intent: the title goes to a text view, the
 * background image URL to Glide and the HTML content to a WebView. The name line under the title
 * comes from the userName entry that CacheUtils has cached, not from the intent. The only click
 * handled is the left toolbar button, which closes the screen.
 */
package com.ixrivan.activity.notice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.CacheUtils;
import com.ixrivan.common.StaticDataUtils;
import com.ixrivan.common.Utils;

/** Shows a notice being written as readers will see it: extras "title", "content" (HTML), "notice_bg". */
public class NoticePreviewActivity extends AppCompatActivity {
    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.notice_bg)
    ImageView mNoticeBg;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.des_tv)
    TextView mDesTv;
    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_preview);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);
        mCenterText.setText("通知预览");
        Intent intent = getIntent();
        mTitle.setText(intent.getStringExtra("title"));
        // loadCache returns null when no name has been saved, and the text view then shows
        // nothing.
        mDesTv.setText(CacheUtils.getInstance().loadCache(StaticDataUtils.userName));
        Glide.with(this).load(intent.getStringExtra("notice_bg")).into(mNoticeBg);
        // With a null base URL the HTML has no page origin, so relative links in the content are
        // not resolved against any server.
        mWebView.loadDataWithBaseURL(null, intent.getStringExtra("content"), "text/html", "utf-8", null);
    }

    @OnClick(R.id.left_botton)
    void click(View view) {
        switch (view.getId()) {
            case R.id.left_botton:
                finish();
                break;
        }
    }
}
