/*
 * Robolectric tests walk the notice screens as a user would, against the in-process school server.
 * Each test signs in as TEACHER or HEAD and seeds or reads server.db directly, including the
 * notices array, notice_drafts and classes. It then clicks views and checks both what is shown and
 * what the server stored. Screens are chained by clicking and then taking the started activity
 * with follow, and results go back to the caller through returnResult. Row assertions compare
 * against texts, which flattens the visible TextViews of a view in layout order.
 */
package com.ixrivan.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixrivan.AppTestCase;
import com.ixrivan.R;
import com.ixrivan.activity.DWebViewActivity;
import com.ixrivan.activity.notice.NoticeActivity;
import com.ixrivan.activity.notice.NoticeDetailActivity;
import com.ixrivan.activity.notice.NoticeFollowActivity;
import com.ixrivan.activity.notice.NoticeModelSelectActivity;
import com.ixrivan.activity.notice.NoticePraiseListActivity;
import com.ixrivan.activity.notice.NoticePreviewActivity;
import com.ixrivan.activity.notice.NoticePublishActivity;
import com.ixrivan.activity.notice.NoticeRangeActivity;
import com.ixrivan.common.CacheUtils;
import com.ixrivan.common.Contacts;
import com.ixrivan.common.StaticDataUtils;
import com.ixrivan.presenter.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.SchoolServer;

public class NoticeTest extends AppTestCase {
    /**
     * Sign-in accounts: TEACHER reads and publishes, and HEAD opens the follow-up screens.
     */
    private static final String TEACHER = "13800000001";
    private static final String HEAD = "13800000002";

    @Test
    public void listPagesNewestFirstAndShowsReadOnReturn() throws Exception {
        signIn(TEACHER);
        JsonArray notices = server.db.getAsJsonArray("notices");
        // Ten copies of the first seeded notice get ids 11 to 20 and titles 通知11 to 通知20. They
        // differ from it only in id and title, so together with the seeded notices the list needs
        // a second page.
        for (int i = 11; i <= 20; i++) {
            JsonObject copy = notices.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", "" + i);
            copy.addProperty("title", "通知" + i);
            notices.add(copy);
        }
        ActivityController<NoticeActivity> controller = open(NoticeActivity.class);
        RecyclerView rows = controller.get().findViewById(R.id.recycler_view);
        // A row flattens to title, time and read state, and a fresh notice starts as 未读.
        assertEquals(Arrays.asList("通知20", "2026-12-10 09:00", "未读"), texts(rows.getChildAt(0)));

        rows.getChildAt(0).performClick();
        // The tapped row passes its own id as a String notice_id extra.
        assertEquals("20", follow(controller.get(), NoticeDetailActivity.class).getIntent().getStringExtra("notice_id"));
        // Pausing and resuming stands in for coming back from the detail screen; the row is
        // expected to show 已读 afterwards, so the list must reload on resume.
        controller.pause().resume();
        await();
        assertEquals("已读", texts(rows.getChildAt(0)).get(2));

        // Scrolling to the tenth row is expected to fetch the next page, after which the adapter
        // holds 12 items.
        rows.scrollToPosition(9);
        await();
        assertEquals(12, rows.getAdapter().getItemCount());
        rows.scrollToPosition(11);
        await();
        // The last row is the seeded 期末考试安排, which is notice 1 (see the detail test).
        assertEquals("期末考试安排", texts(rows.getChildAt(rows.getChildCount() - 1)).get(0));
    }

    @Test
    public void detailMarksReadConfirmsLikesSharesAndComments() throws Exception {
        signIn(TEACHER);
        NoticeDetailActivity detail = launch(NoticeDetailActivity.class, new Intent(app(), NoticeDetailActivity.class).putExtra("notice_id", "1"));
        assertEquals("期末考试安排", text(detail, R.id.title));
        // Merely opening the detail is expected to add the account to the notice's reads array on
        // the server.
        assertTrue(notice("1").getAsJsonArray("reads").contains(new JsonPrimitive(TEACHER)));
        // For this account the follow-up button stays hidden on notice 1, while on notice 2 it
        // shows (see praiseCountOpensWhoLiked).
        assertEquals(View.GONE, detail.findViewById(R.id.more_btn).getVisibility());

        assertEquals("确认收到", text(detail, R.id.confrim_tv));
        // Confirming flips the button text and adds the account to the server's confirms array.
        detail.findViewById(R.id.confrim_tv).performClick();
        await();
        assertEquals("已确认", text(detail, R.id.confrim_tv));
        assertTrue(notice("1").getAsJsonArray("confirms").contains(new JsonPrimitive(TEACHER)));

        // Praise toggles: the first click gives a count of 1 and the second brings it back to 0.
        detail.findViewById(R.id.praise_btn).performClick();
        await();
        assertEquals("1", text(detail, R.id.bottom_praise_num));
        detail.findViewById(R.id.praise_btn).performClick();
        await();
        assertEquals("0", text(detail, R.id.bottom_praise_num));

        detail.findViewById(R.id.share_btn).performClick();
        await();
        // The started intent is a chooser, so the real share intent is unwrapped from
        // EXTRA_INTENT; its text must end with the server's h5 view url for notice 1.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.url() + "h5/v1/notice/view?id=1"));

        ((EditText) detail.findViewById(R.id.replace_et)).setText("收到，按时复习");
        // After posting, the comment must show in the list and the input must be emptied.
        detail.findViewById(R.id.add_comment_btn).performClick();
        await();
        assertTrue(texts(detail.findViewById(R.id.recycler_view)).contains("收到，按时复习"));
        assertEquals("", text(detail, R.id.replace_et));
    }

    @Test
    public void followUpShowsChartsAndThePeoplePerTab() throws Exception {
        signIn(HEAD);
        NoticeDetailActivity detail = launch(NoticeDetailActivity.class, new Intent(app(), NoticeDetailActivity.class).putExtra("notice_id", "1"));
        detail.findViewById(R.id.more_btn).performClick();
        // HEAD can open the follow-up screen from the detail's more button.
        NoticeFollowActivity follow = follow(detail, NoticeFollowActivity.class);
        assertEquals("0%", text(follow, R.id.confrim_pro));
        // One reader out of two people gives 50%, matching the later (2人未确认) and (1人已读) for the
        // same class.
        assertEquals("50%", text(follow, R.id.read_pro));

        // The class rows are read only after 1.2 s of wall-clock time plus a drain of pending
        // work, so they are expected to load after a delay.
        Thread.sleep(1200);
        await();
        RecyclerView rows = follow.findViewById(R.id.recycler_view);
        // Child 0 is not a class row, so the first class is child 1; it flattens to the class name
        // and the count for the current tab.
        assertEquals(Arrays.asList("一年级一班", "(2人未确认)"), texts(rows.getChildAt(1)));

        // Switching to the has-read tab changes the count text, and expanding the row lists who
        // read, here 李校长.
        follow.findViewById(R.id.has_read).performClick();
        await();
        rows.getChildAt(1).performClick();
        await();
        assertEquals(Arrays.asList("一年级一班", "(1人已读)", "李校长"), texts(rows.getChildAt(1)));

        follow.findViewById(R.id.to_detail).performClick();
        // to_detail starts the detail with the id as a String extra "1".
        assertEquals("1", shadowOf(follow).getNextStartedActivity().getStringExtra("notice_id"));
    }

    @Test
    public void followUpOfANoticeNobodyCanReadShowsNoneRead() throws Exception {
        signIn(HEAD);
        // An empty range leaves nobody who can read the notice, and the percentage must still come
        // out as 0% rather than failing.
        notice("3").add("range", new JsonArray());
        // The id goes in as an int extra here, and the screen is expected to accept it.
        NoticeFollowActivity follow = launch(NoticeFollowActivity.class, new Intent(app(), NoticeFollowActivity.class).putExtra("notice_id", 3));
        assertEquals("0%", text(follow, R.id.read_pro));
    }

    @Test
    public void aFollowUpRowScrolledAwayLetsAnotherOpen() throws Exception {
        signIn(HEAD);
        // Classes 4 to 30 add 27 rows to notice 3's range, enough that the follow-up list scrolls.
        for (int i = 4; i <= 30; i++) {
            JsonObject group = new JsonObject();
            group.addProperty("id", "" + i);
            group.addProperty("name", i + "班");
            server.db.getAsJsonArray("classes").add(group);
            notice("3").getAsJsonArray("range").add("" + i);
        }
        NoticeFollowActivity follow = launch(NoticeFollowActivity.class, new Intent(app(), NoticeFollowActivity.class).putExtra("notice_id", 3));
        Thread.sleep(1200);
        await();
        RecyclerView rows = follow.findViewById(R.id.recycler_view);
        // This expands the first class row before it is scrolled out of view.
        rows.getChildAt(1).performClick();
        rows.scrollToPosition(28);
        // The looper is idled so the RecyclerView lays out the scrolled rows before its children
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        View last = rows.getChildAt(rows.getChildCount() - 1);
        last.performClick();
        // The last visible row must expand even though another row was expanded before scrolling.
        assertEquals(View.VISIBLE, last.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void aFailedPublishShowsTheErrorAndKeepsTheTypedForm() throws Exception {
        signIn(TEACHER);
        JsonObject draft = new JsonObject();
        draft.addProperty("title", "运动会安排");
        draft.addProperty("content", "<p>下周三上午运动会</p>");
        draft.addProperty("title_bg", "");
        // The draft is stored under TEACHER. title_bg is set to an empty string.
        server.db.getAsJsonObject("notice_drafts").add(TEACHER, draft);
        NoticePublishActivity publish = launch(NoticePublishActivity.class, new Intent(app(), NoticePublishActivity.class));
        // This fakes a return from the editor, after which the form is expected to load the draft.
        shadowOf(publish).callOnActivityResult(StaticDataUtils.TOEDITCONTENT, StaticDataUtils.BACKPUBLISH, new Intent());
        // This fakes a return from the range screen, carrying a JSON array of class ids and the
        // text shown for it.
        shadowOf(publish).callOnActivityResult(StaticDataUtils.TOCHOOSERANGE, StaticDataUtils.BACKPUBLISH,
                new Intent().putExtra("rangData", "[\"1\"]").putExtra("scopeTxt", "一年级一班"));
        await();

        ((EditText) publish.findViewById(R.id.title_et)).setText("运动会改期");
        // Port 1 on localhost is not listening, so the submit request fails to connect.
        Contacts.IP = "http://127.0.0.1:1/";
        publish.findViewById(R.id.submit_btn).performClick();
        await();
        // The failure must show as a toast, the typed title must survive and the screen must stay
        // open.
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        assertEquals("运动会改期", text(publish, R.id.title_et));
        assertFalse(publish.isFinishing());
    }

    @Test
    public void publishFromATemplateToCheckedClassesLeadsTheList() throws Exception {
        signIn(TEACHER);
        ActivityController<NoticeActivity> list = open(NoticeActivity.class);
        list.get().findViewById(R.id.publish_btn).performClick();
        NoticePublishActivity publish = follow(list.get(), NoticePublishActivity.class);

        publish.findViewById(R.id.select_model_btn).performClick();
        NoticeModelSelectActivity select = follow(publish, NoticeModelSelectActivity.class);
        RecyclerView groups = select.findViewById(R.id.recycler_view);
        // The first template group flattens to the group name and then its first template title.
        assertEquals(Arrays.asList("放假通知", "元旦放假通知"), texts(groups.getChildAt(0)));
        ((GridView) groups.getChildAt(0).findViewById(R.id.grid_view)).getChildAt(0).performClick();
        returnResult(publish, select);
        assertEquals("元旦放假通知", text(publish, R.id.title_et));
        assertTrue(content(publish).contains("元旦放假三天"));

        publish.findViewById(R.id.to_choose_range).performClick();
        NoticeRangeActivity range = follow(publish, NoticeRangeActivity.class);
        RecyclerView classes = range.findViewById(R.id.recycler_view);
        // The rows are ticked second first, yet both the scope text and the stored range come out
        // in class order: 一年级一班、一年级二班 and ["1","2"].
        classes.getChildAt(1).performClick();
        classes.getChildAt(0).performClick();
        range.findViewById(R.id.confirm_btn).performClick();
        returnResult(publish, range);
        assertEquals("一年级一班、一年级二班", text(publish, R.id.scope_txt));

        publish.findViewById(R.id.to_see_btn).performClick();
        NoticePreviewActivity preview = follow(publish, NoticePreviewActivity.class);
        assertEquals("元旦放假通知", text(preview, R.id.title));
        // The preview WebView must have been loaded with the template body.
        assertTrue(shadowOf((WebView) preview.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("元旦放假三天"));

        ((Switch) publish.findViewById(R.id.is_confirm)).setChecked(true);
        publish.findViewById(R.id.submit_btn).performClick();
        await();
        assertTrue(publish.isFinishing());
        JsonArray notices = server.db.getAsJsonArray("notices");
        // The new notice is taken from the end of the server's notices array.
        JsonObject added = notices.get(notices.size() - 1).getAsJsonObject();
        assertEquals("[\"1\",\"2\"]", added.get("range").toString());
        assertEquals(1, added.get("is_confirm").getAsInt());

        // On resume the list reloads and the new notice leads it.
        list.pause().resume();
        await();
        assertEquals("元旦放假通知", texts(((RecyclerView) list.get().findViewById(R.id.recycler_view)).getChildAt(0)).get(0));
    }

    @Test
    public void editorPageSavesTheDraftThatFillsTheForm() throws Exception {
        signIn(TEACHER);
        NoticePublishActivity publish = launch(NoticePublishActivity.class, new Intent(app(), NoticePublishActivity.class));
        publish.findViewById(R.id.content_lv).performClick();
        DWebViewActivity editor = follow(publish, DWebViewActivity.class);
        String token = CacheUtils.getInstance().loadCache(StaticDataUtils.accessToken);
        // The editor url carries the signed-in user's access token as a query parameter.
        assertTrue(editor.getIntent().getStringExtra("url").startsWith(server.url() + "h5/v1/notice?token=" + token));
        // The page is fetched with the app's own OkHttp client and must contain a form.
        assertTrue(call(new Request.Builder().url(editor.getIntent().getStringExtra("url"))).contains("<form"));

        String bg = server.url() + "lbws/notice/bg.png";
        // This puts a four-byte body at the url that is later saved as title_bg.
        call(new Request.Builder().url(bg).put(RequestBody.create(null, new byte[]{(byte) 0x89, 'P', 'N', 'G'})));
        // This posts the same form the editor page sends, which is expected to store the draft
        // under TEACHER.
        call(new Request.Builder().url(server.url() + "h5/v1/notice/save?token=" + token).post(new FormBody.Builder()
                .add("title", "运动会安排").add("content", "<p>下周三上午运动会</p>").add("title_bg", bg).build()));
        assertEquals("运动会安排", server.db.getAsJsonObject("notice_drafts").getAsJsonObject(TEACHER).get("title").getAsString());

        // The editor is finished by hand, because returnResult requires the callee to be
        // finishing.
        editor.finish();
        returnResult(publish, editor);
        assertEquals("运动会安排", text(publish, R.id.title_et));
        assertTrue(content(publish).contains("下周三上午运动会"));

        publish.findViewById(R.id.submit_btn).performClick();
        await();
        // The title and content come from the draft but no range was chosen, so the submit is
        // refused; the notice count stays at the 3 seeded notices.
        assertEquals("请选择发布范围", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.db.getAsJsonArray("notices").size());
    }

    @Test
    public void submitWithoutTitleOrBodyToastsAndSendsNothing() throws Exception {
        signIn(TEACHER);
        NoticePublishActivity publish = launch(NoticePublishActivity.class, new Intent(app(), NoticePublishActivity.class));
        // Checks run title first, so an empty form reports the missing title before the missing
        // content.
        publish.findViewById(R.id.submit_btn).performClick();
        await();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.title_et)).setText("运动会安排");
        publish.findViewById(R.id.submit_btn).performClick();
        await();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        assertEquals(3, server.db.getAsJsonArray("notices").size());
    }

    @Test
    public void praiseCountOpensWhoLiked() throws Exception {
        signIn(TEACHER);
        NoticeDetailActivity detail = launch(NoticeDetailActivity.class, new Intent(app(), NoticeDetailActivity.class).putExtra("notice_id", "2"));
        // Notice 2 shows no confirm button for this account but does show the follow-up button.
        assertEquals(View.GONE, detail.findViewById(R.id.confrim_tv).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.more_btn).getVisibility());
        assertEquals("1", text(detail, R.id.bottom_praise_num));

        // Tapping the praise count opens the list of who liked, each row flattening to name and
        // time.
        detail.findViewById(R.id.bottom_praise_num).performClick();
        NoticePraiseListActivity who = follow(detail, NoticePraiseListActivity.class);
        RecyclerView rows = who.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("李校长", "2026-12-12 17:02"), texts(rows.getChildAt(0)));
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Builds the activity with its launch intent and runs setup, which takes it through create,
     * start and resume, then waits for pending work so the first page is already shown.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type, new Intent(app(), type)).setup();
        await();
        return controller;
    }

    /** Hands the finished screen's result to the screen that started it, as Android would. */
    private static void returnResult(Activity caller, Activity callee) {
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        await();
    }

    private static JsonObject notice(String id) {
        return SchoolServer.find(server.db.getAsJsonArray("notices"), "id", id);
    }

    private static String content(NoticePublishActivity publish) {
        // Reads the last HTML loaded into the publish form's content WebView through
        // loadDataWithBaseURL.
        return shadowOf((WebView) publish.findViewById(R.id.content_et)).getLastLoadDataWithBaseURL().data;
    }

    /**
     * First idles the main looper so posted updates and layout have run. A view that is not
     * VISIBLE contributes nothing, and neither do its children. A TextView is checked before a
     * ViewGroup, so an EditText or Switch gives its own text. Other groups are walked depth-first
     * in child order, so a list row yields, for example, [通知20, 2026-12-10 09:00, 未读].
     */
    private static List<String> texts(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        } else if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Runs the request synchronously on the app's shared client and returns the whole body
     * whatever the status code. try-with-resources closes the response after the body is read.
     */
    private static String call(Request.Builder request) throws IOException {
        try (Response response = BasePresenter.client.newCall(request.build()).execute()) {
            return response.body().string();
        }
    }
}
