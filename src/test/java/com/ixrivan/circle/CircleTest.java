/*
 * Tests the circle tab inside the home screen: paging the feed, liking, sharing, playing,
 * deleting, the label feed, the post detail with its comments, the list of who liked, and
 * publishing from the tab. Each test signs in as the teacher, opens the tab through the home
 * pager, and reaches post views through row, which scrolls the list and idles the main looper so
 * the wanted holder is bound. posts reads the server's circle posts and is also used by
 * CirclePublishTest, so changes to it reach both.
 */
package com.ixrivan.circle;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixrivan.AppTestCase;
import com.ixrivan.R;
import com.ixrivan.activity.VideoActivity;
import com.ixrivan.activity.circle.CircleDetailActivity;
import com.ixrivan.activity.circle.CircleLabelListActivity;
import com.ixrivan.activity.circle.CirclePraiseListActivity;
import com.ixrivan.activity.circle.PublishActivity;
import com.ixrivan.activity.home.CircleFragment;
import com.ixrivan.activity.home.HomeActivity;
import com.ixrivan.common.CacheUtils;
import com.ixrivan.common.StaticDataUtils;

import java.io.File;
import java.nio.file.Files;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.SchoolServer;

/** The circle tab, its feed actions, the label feed, the post detail and who liked. */
public class CircleTest extends AppTestCase {
    /**
     * The home screen and the circle fragment's root view, both set by openCircleTab, which each
     * test calls before reading them.
     */
    private ActivityController<HomeActivity> home;
    private View tab;

    @Before
    public void signInAsTeacher() throws Exception {
        signIn("13800000001");
    }

    /** The circle tab, opened in the home screen as the tab bar does. */
    private RecyclerView openCircleTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        ((ViewPager) home.get().findViewById(R.id.view_pager)).setCurrentItem(1);
        await();
        // The fragment manager may hold other fragments too, so the CircleFragment is picked out
        // by type.
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CircleFragment) {
                tab = fragment.getView();
            }
        }
        return tab.findViewById(R.id.recycler_view);
    }

    /** A view of the post at the data position, scrolled into sight (row 0 of the list is the header). */
    static View row(RecyclerView list, int position, int id) {
        // Adapter position is data position plus one for the header, so post 0 is holder 1;
        // scrolling and idling first lets the list bind that holder, since
        // findViewHolderForAdapterPosition gives null for one not laid out.
        list.scrollToPosition(position + 1);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position + 1).itemView.findViewById(id);
    }

    /** The label grid heading the feed. */
    static ViewGroup labels(RecyclerView feed) {
        feed.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        // The header holder's first child is the grid of labels.
        return (ViewGroup) ((ViewGroup) feed.findViewHolderForAdapterPosition(0).itemView).getChildAt(0);
    }

    static JsonArray posts() {
        return server.db.getAsJsonObject("circle").getAsJsonArray("posts");
    }

    @Test
    public void circleTabPagesLikesSharesPlaysDeletesAndOpensLabels() {
        for (int i = 0; i < 10; i++) {
            // Ten copies of the third seeded post with fresh ids make thirteen posts, more than
            // one page.
            JsonObject copy = posts().get(2).getAsJsonObject().deepCopy();
            copy.addProperty("id", "old" + i);
            posts().add(copy);
        }
        RecyclerView feed = openCircleTab();
        assertEquals("校园圈子", text(tab.findViewById(R.id.center_text)));
        // The first page is ten posts plus the header row, 11 items.
        assertEquals(11, feed.getAdapter().getItemCount());

        row(feed, 9, R.id.content);
        await();
        // Binding post 9, the last of the page, loads the next page: the three remaining posts
        // bring the count to 13 posts plus the header.
        assertEquals(14, feed.getAdapter().getItemCount());
        // Walking back to post 0 and awaiting leaves the list at one page plus the header again.
        for (int i = 8; i >= 0; i--) {
            row(feed, i, R.id.content);
        }
        await();
        assertEquals(11, feed.getAdapter().getItemCount());

        // The first tap likes the post for the teacher, who then appears in the praise line.
        tap(row(feed, 0, R.id.like_lv));
        await();
        assertEquals("王老师  等1人都说赞", text(row(feed, 0, R.id.like_person_tv)));
        // A second tap unlikes it, emptying the server's likes and making the praise row invisible
        // rather than gone.
        tap(row(feed, 0, R.id.like_lv));
        await();
        assertEquals(0, posts().get(0).getAsJsonObject().getAsJsonArray("likes").size());
        assertEquals(View.INVISIBLE, row(feed, 0, R.id.praise_recycler_view).getVisibility());

        // Share goes through a system chooser, and the video view starts the player screen.
        tap(row(feed, 0, R.id.share_lv));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home.get()).getNextStartedActivity().getAction());
        tap(row(feed, 0, R.id.vedio_view));
        assertEquals(VideoActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());

        // The more button is hidden on the first post, so the delete is tried on the second.
        assertEquals(View.INVISIBLE, row(feed, 0, R.id.more_btn).getVisibility());
        tap(row(feed, 1, R.id.more_btn));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_btn));
        await();
        // The feed drops just that row, 10 items, rather than refilling the page, and id 2 is gone
        // from the server.
        assertEquals(10, feed.getAdapter().getItemCount());
        assertEquals(null, SchoolServer.find(posts(), "id", "2"));

        ViewGroup labels = labels(feed);
        assertEquals("读书节", text(labels.getChildAt(1).findViewById(R.id.label_text)));
        // Label 0 opens the label feed with its id passed as the string extra label_id.
        tap(labels.getChildAt(0));
        assertEquals("1", shadowOf(home.get()).getNextStartedActivity().getStringExtra("label_id"));
    }

    @Test
    public void labelFeedShowsTheLabelAndItsPosts() {
        RecyclerView feed = openCircleTab();
        tap(labels(feed).getChildAt(1));
        CircleLabelListActivity label = follow(home.get(), CircleLabelListActivity.class);
        RecyclerView list = label.findViewById(R.id.recycler_view);

        assertEquals("读书节", text(label.findViewById(R.id.label_name)));
        // row's header offset applies here too, so the 2 items are the header and a single post.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("#读书节# 读书节手抄报作品展示", text(row(list, 0, R.id.content)));
        tap(row(list, 0, R.id.like_lv));
        await();
        // That post already had one like from 李校长, so liking adds the teacher and the line names
        // both with a count of 2.
        assertEquals("李校长，王老师  等2人都说赞", text(row(list, 0, R.id.like_person_tv)));
    }

    @Test
    public void commentOpensTheDetailReadyToReplyAndTheCommentShows() {
        RecyclerView feed = openCircleTab();
        tap(row(feed, 0, R.id.comment_lv));
        CircleDetailActivity detail = follow(home.get(), CircleDetailActivity.class);
        // is_comment travels as the string "true", not a boolean extra.
        assertEquals("true", detail.getIntent().getStringExtra("is_comment"));
        RecyclerView comments = detail.findViewById(R.id.recycler_view);
        EditText reply = detail.findViewById(R.id.replace_et);

        // Coming from the comment button, the reply box already has focus.
        assertTrue(reply.hasFocus());
        assertEquals("#运动会# 运动会开幕式彩排，孩子们精神饱满！", text(detail.findViewById(R.id.content)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.vedio_view).getVisibility());
        assertEquals(2, comments.getAdapter().getItemCount());

        reply.setText("加油！");
        tap(detail.findViewById(R.id.add_comment_btn));
        await();
        // The new comment adds one item and, read through row, sits at data position 1 after the
        // existing one.
        assertEquals(3, comments.getAdapter().getItemCount());
        assertEquals("加油！", text(row(comments, 1, R.id.content)));
        // The box is cleared once the comment is added.
        assertEquals("", reply.getText().toString());
        tap(detail.findViewById(R.id.left_botton));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void praiseRowOpensWhoLiked() {
        RecyclerView feed = openCircleTab();
        RecyclerView praise = (RecyclerView) row(feed, 1, R.id.praise_recycler_view);
        // Tapping the first child of the second post's praise row opens the full list of who liked
        // it.
        tap(praise.getChildAt(0));
        CirclePraiseListActivity who = follow(home.get(), CirclePraiseListActivity.class);

        assertEquals("谁点了赞", text(who.findViewById(R.id.center_text)));
        assertEquals("李校长", text(((ViewGroup) who.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.user_name)));
    }

    @Test
    public void praiseLineCountsEveryLike() {
        JsonArray likes = posts().get(1).getAsJsonObject().getAsJsonArray("likes");
        for (int i = 0; i < 4; i++) {
            // Four copies of the one existing like make five likes.
            likes.add(likes.get(0).deepCopy());
        }
        RecyclerView feed = openCircleTab();

        // The line names only the first three yet counts all five, so likes by the same person are
        // not merged.
        assertEquals("李校长，李校长，李校长  等5人都说赞", text(row(feed, 1, R.id.like_person_tv)));
    }

    @Test
    public void publishFromTheTabUploadsPicturesAndTheNewPostLeadsTheFeed() throws Exception {
        RecyclerView feed = openCircleTab();
        // The tab's left header button opens the publish screen, which starts with both classes
        // ticked.
        tap(tab.findViewById(R.id.left_botton));
        PublishActivity publish = follow(home.get(), PublishActivity.class);
        assertEquals("部分班级(2/2)", text(publish.findViewById(R.id.select_class_name)));

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "spring.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        GridView grid = publish.findViewById(R.id.select_pic_grid_view);
        tap(grid.getAdapter().getView(0, null, grid));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_photo));
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // One picked picture plus the add cell make two grid cells.
        assertEquals(2, grid.getAdapter().getCount());

        ((EditText) publish.findViewById(R.id.id_content_tv)).setText("春游合影");
        tap(publish.findViewById(R.id.publish_btn));
        await();
        assertTrue(publish.isFinishing());
        JsonObject post = posts().get(0).getAsJsonObject();
        assertEquals("春游合影", post.get("content").getAsString());
        assertEquals("[\"1\",\"2\"]", post.get("class_ids").toString());
        // The stored res entry is a URL; fetching it with the app's own OkHttp client shows the
        // server kept all three uploaded bytes.
        String url = post.getAsJsonArray("res").get(0).getAsJsonObject().get("res").getAsString();
        try (Response served = com.ixrivan.presenter.BasePresenter.client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(3, served.body().bytes().length);
        }

        // Pausing and resuming the home screen reloads the feed, putting the new post on top.
        home.pause().resume();
        await();
        assertEquals("春游合影", text(row(feed, 0, R.id.content)));
        // After that reload the isPublishCircle cache flag reads false.
        assertEquals("false", CacheUtils.getInstance().loadCache(StaticDataUtils.isPublishCircle));
    }
}
