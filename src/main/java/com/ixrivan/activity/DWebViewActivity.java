package com.ixrivan.activity;

import com.ixrivan.activity.home.WebViewActivity;
import com.ixrivan.common.StaticDataUtils;

/** A web page that answers BACKPUBLISH when left, for the screens that wait on it (the notice editor). */
public class DWebViewActivity extends WebViewActivity {

    @Override
    public void finish() {
        setResult(StaticDataUtils.BACKPUBLISH);
        super.finish();
    }
}
