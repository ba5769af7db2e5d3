/*
 * Shows a static about screen. onCreate sets the layout, binds the views, paints a white status
 * bar and fills the title, the app name and the version text. The only interaction is the back
 * view, which finishes the activity.
 */
package com.ixrivan.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.ixrivan.R;
import com.ixrivan.common.Utils;

/**
 * Shows the app's name and version.
 */
public class AboutUsActivity extends AppCompatActivity {

    @BindView(R.id.center_text)
    TextView mCenterText;
    @BindView(R.id.app_name)
    TextView mAppName;
    @BindView(R.id.version)
    TextView mVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#FFFFFF"), 0);
        Utils.setAndroidNativeLightStatusBar(this, true);
        // The title is a literal string, unlike the app name below, which comes from resources.
        mCenterText.setText("关于我们");
        // setText with a resource id looks the string up in the app's resources.
        mAppName.setText(R.string.app_name);
        // The version is read once at creation, so a version name of "1.2" shows as "版本 1.2".
        mVersion.setText("版本 " + Utils.getVersionName(this));
    }

    @OnClick({R.id.left_botton})
    void click(View view) {
        switch (view.getId()) {
            case R.id.left_botton:
                finish();
                break;
        }
    }
}
