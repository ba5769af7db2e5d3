/*
 * Opens a help topic in WebViewActivity titled with the topic, then fetches the page's URL through
 * the app's shared OkHttp client to check what the server returns.
 */
package com.ixrivan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.ixrivan.R;
import com.ixrivan.activity.home.WebViewActivity;
import com.ixrivan.activity.mine.HelpListActivity;
import com.ixrivan.presenter.BasePresenter;

import okhttp3.Request;

import org.junit.Test;

public class HelpTest extends MineTestCase {

    @Test
    public void aHelpTopicOpensItsPage() throws Exception {
        HelpListActivity help = open(HelpListActivity.class);
        assertEquals("忘记密码怎么办", text(row(help, R.id.recycler_view, 1), R.id.title));

        tap(row(help, R.id.recycler_view, 0));
        WebViewActivity page = follow(help, WebViewActivity.class);

        assertEquals("如何绑定考勤卡", text(page, R.id.center_text));
        String url = page.getIntent().getStringExtra("url");
        // The page is fetched directly instead of rendered, so the check does not depend on
        // WebView.
        assertTrue(BasePresenter.client.newCall(new Request.Builder().url(url).build()).execute().body().string().contains("8位卡号"));
    }
}
