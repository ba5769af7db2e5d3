/*
 * Drives the signed-in home screen under Robolectric. Each test signs in a seeded account and
 * builds HomeActivity through a controller kept in a field, so later steps can pause, resume or
 * recreate that same instance. Tabs are switched by tapping the tab bar, and the shown fragment's
 * view is then looked up. Assertions check screen text, started intents and the test server's
 * database. The tests cover the push alias, the update offer and download, home-grid routing,
 * banner paging, unread badges, the mine tab's picture upload and recovery from a failed message
 * load.
 */
package com.ixrivan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivan.R;
import com.ixrivan.activity.DWebViewActivity;
import com.ixrivan.activity.VideoActivity;
import com.ixrivan.activity.addressbook.AddressBookListActivity;
import com.ixrivan.activity.attence.AttenceIndexActivity;
import com.ixrivan.activity.attence.RankActivity;
import com.ixrivan.activity.camera.OnlineActivity;
import com.ixrivan.activity.home.HomeActivity;
import com.ixrivan.activity.home.HomeFragment;
import com.ixrivan.activity.home.MessageFragment;
import com.ixrivan.activity.home.MineFragment;
import com.ixrivan.activity.home.MoreActivity;
import com.ixrivan.activity.home.WebViewActivity;
import com.ixrivan.activity.manageclass.ManageClassListActivity;
import com.ixrivan.activity.message.MessageListActivity;
import com.ixrivan.activity.mine.HelpListActivity;
import com.ixrivan.activity.mine.MyKidsActivity;
import com.ixrivan.activity.mine.SettingActivity;
import com.ixrivan.activity.notice.NoticeActivity;
import com.ixrivan.common.CacheUtils;
import com.ixrivan.common.Contacts;
import com.ixrivan.common.StaticDataUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.SchoolServer;

public class HomeTabsTest extends HomeCase {
    /**
     * Set only by home(). Tests that pause, resume or recreate must call home() first, or this is
     * still null.
     */
    private ActivityController<HomeActivity> controller;

    /**
     * Signs in before building, so the activity starts with a cached user. setup() runs the
     * create, start and resume steps, and await() follows so startup requests finish before any
     * assertion reads the screen.
     */
    private HomeActivity home() throws Exception {
        signIn("13800000001");
        controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        await();
        return controller.get();
    }

    /**
     * Tab indexes used below are 0 for home, 2 for messages and 3 for mine. Returns the view of
     * the first attached fragment of the given type, or throws an AssertionError naming the type
     * when none is attached.
     */
    private static View tab(HomeActivity home, int index, Class<? extends Fragment> type) {
        tap(((ViewGroup) home.findViewById(R.id.tabbar)).getChildAt(index));
        await();
        // Fragment transactions are posted to the main looper, so without this idle getFragments()
        // may not yet hold the new tab's fragment.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Reads the second child of the tab bar's third item, the message tab. It returns "" while the
     * badge is hidden, because isShown() needs the view and all its ancestors visible; this keeps
     * stale text from leaking into comparisons.
     */
    private static String badge(HomeActivity home) {
        TextView badge = (TextView) ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tabbar)).getChildAt(2)).getChildAt(1);
        return badge.isShown() ? badge.getText().toString() : "";
    }

    @Test
    public void homeSetsTheAliasOffersTheUpdateAndGoesToTheBackgroundOnBack() throws Exception {
        HomeActivity home = home();
        // The alias is "u" followed by the account, the same value SignInTest finds cached as
        // userAlias.
        assertEquals("u13800000001", JPushInterface.getAlias(home, 1));
        assertNotNull(withText(home.findViewById(R.id.tabbar), "班级圈"));

        // The server's seeded version record makes this dialog appear at startup. SettingTest
        // shows that setting it to "1.0.0" removes the offer.
        Dialog update = dialogWith("修复了一些问题");
        tap(withText(update.getWindow().getDecorView(), "立即更新"));
        await();
        // The package is saved under a fixed name in the app's external downloads directory, and
        // its bytes must equal the server's body exactly.
        File apk = new File(home.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "lbwx.apk");
        assertEquals("PK-update-package", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        // The install step is identified only by the APK MIME type on the next started intent.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());

        // Back is consumed and moves the task to the background, so the activity stays alive
        // rather than finishing.
        assertTrue(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(shadowOf(home).isTaskMovedToBack());
        assertFalse(home.isFinishing());
    }

    @Test
    public void aMandatoryUpdateDownloadsFromItsOnlyButton() throws Exception {
        // This must be set before home(), because the dialog is built at startup from this record.
        server.db.getAsJsonObject("version").addProperty("isUpdate", 1);
        HomeActivity home = home();
        tap(withText(dialogWith("修复了一些问题").getWindow().getDecorView(), "立即更新"));
        await();
        File apk = new File(home.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "lbwx.apk");
        assertEquals("PK-update-package", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void homeTabShowsSchoolGreetingModulesAndBanner() throws Exception {
        HomeActivity home = home();
        View tab = tab(home, 0, HomeFragment.class);
        assertEquals("阳光小学", text(tab, R.id.school_name));
        // The greeting depends on the time of day, so either form is accepted.
        assertTrue(text(tab, R.id.welcome_text).matches("(上午|下午)好，王老师"));

        GridView grid = tab.findViewById(R.id.grid_view);
        // Expected targets in grid order. null marks the item that asks about opening a mini
        // program and starts no activity. The length must equal the adapter count, 7.
        Class<?>[] routes = {OnlineActivity.class, NoticeActivity.class, AddressBookListActivity.class,
                RankActivity.class, DWebViewActivity.class, null, MoreActivity.class};
        assertEquals(routes.length, grid.getAdapter().getCount());
        for (int i = 0; i < routes.length; i++) {
            // Each call inflates a fresh item view. Routing works from it because the adapter's
            // item views carry their own click handling.
            tap(grid.getAdapter().getView(i, null, grid));
            if (routes[i] == null) {
                assertNotNull(dialogWith("该功能需在小程序中使用，是否打开小程序？"));
                assertNull(shadowOf(home).getNextStartedActivity());
            } else {
                Intent next = next(home, routes[i]);
                if (routes[i] == DWebViewActivity.class) {
                    // The recipe item's URL is built from the server base plus "h5/recipe".
                    assertEquals(server.url() + "h5/recipe", next.getStringExtra("url"));
                }
            }
        }

        // The pager is the first child of the banner container, and the seeded data has two
        // adverts.
        ViewPager banner = (ViewPager) ((ViewGroup) tab.findViewById(R.id.home_banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        tap(banner.getChildAt(0));
        Intent advert = next(home, WebViewActivity.class);
        assertEquals("校园开放日", advert.getStringExtra("title"));
        assertEquals(server.url() + "h5/open-day", advert.getStringExtra("url"));
        // Advancing the main looper's clock by 3 seconds lets the banner's auto-turn move from
        // page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, banner.getCurrentItem());
    }

    @Test
    public void moreShowsEveryModuleWithTheSameRouting() throws Exception {
        signIn("13800000001");
        MoreActivity more = open(MoreActivity.class);
        GridView grid = more.findViewById(R.id.grid_view);

        assertEquals("全部应用", text(more, R.id.center_text));
        assertEquals(7, grid.getAdapter().getCount());
        // Position 6 is the last of the 7 items, so MoreActivity lists the same modules as the
        // home grid.
        assertEquals("成长档案", text(grid.getAdapter().getView(6, null, grid), R.id.model_name));
        tap(grid.getAdapter().getView(0, null, grid));
        next(more, OnlineActivity.class);
    }

    @Test
    public void liveCamerasPlayTheTappedStream() throws Exception {
        signIn("13800000001");
        OnlineActivity online = open(OnlineActivity.class);
        RecyclerView list = online.findViewById(R.id.recycler_view);
        // The RecyclerView only has laid-out children after the looper runs, so getChildAt would
        // return null before this.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("校门口", text(list.getChildAt(0), R.id.model_name));
        // The second row is the playground camera, and its stream URL is passed to VideoActivity.
        tap(list.getChildAt(1));
        assertEquals(server.url() + "lbws/camera/playground.mp4", next(online, VideoActivity.class).getStringExtra("url"));
    }

    @Test
    public void messagesShowUnreadCountsAndReadingDropsTheBadge() throws Exception {
        HomeActivity home = home();
        View tab = tab(home, 2, MessageFragment.class);
        // The badge holds the total unread count, 3, while the notice row alone shows 2.
        assertEquals("3", badge(home));
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        View notice = list.getChildAt(0);
        assertEquals("通知消息", text(notice, R.id.title));
        assertEquals("本周五下午放假半天", text(notice, R.id.content));
        assertEquals("2", text(notice, R.id.msg_num));

        tap(notice);
        MessageListActivity messages = follow(home, MessageListActivity.class);
        RecyclerView rows = messages.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("通知消息", text(messages, R.id.center_text));
        assertEquals(2, rows.getChildCount());
        assertEquals("请家长签收安全告知书", text(rows.getChildAt(1), R.id.content));

        // Pause and resume reload the counts. After reading the two notices the badge drops from 3
        // to 1 (3 − 2).
        controller.pause().resume();
        await();
        assertEquals("1", badge(home));
    }

    @Test
    public void mineTabShowsTheProfileChangesThePictureAndOpensEntries() throws Exception {
        HomeActivity home = home();
        View tab = tab(home, 3, MineFragment.class);
        assertEquals("王老师", text(tab, R.id.user_name));
        assertEquals("阳光小学", text(tab, R.id.school_name));

        ImageView picture = tab.findViewById(R.id.user_img);
        // The seeded user has no picture; SignInTest caches userHeadPic as "".
        assertNull(picture.getDrawable());
        pickPicture(home, picture);

        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        // The uploaded URL is both cached locally and written to this account's server record; the
        // two must match.
        String url = CacheUtils.getInstance().loadCache(StaticDataUtils.userHeadPic);
        assertTrue(url.startsWith(server.url() + "lbws/group/"));
        assertEquals(url, SchoolServer.find(server.db.getAsJsonArray("users"), "account", "13800000001").get("head_pic").getAsString());
        // The image loads asynchronously, so this polls until a drawable is set.
        until(() -> picture.getDrawable() != null);

        // Parallel arrays: each entry row id maps to the screen at the same index.
        int[] entries = {R.id.my_kids_lv, R.id.manage_class_lv, R.id.attence_lv, R.id.help_lv, R.id.setting_lv};
        Class<?>[] screens = {MyKidsActivity.class, ManageClassListActivity.class, AttenceIndexActivity.class,
                HelpListActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(tab.findViewById(entries[i]));
            next(home, screens[i]);
        }
    }

    /** Taps the mine tab's picture and hands back a picked picture, which HomeActivity uploads. */
    private static void pickPicture(HomeActivity home, ImageView picture) throws Exception {
        tap(picture);
        // The pick must be an ACTION_GET_CONTENT request with the album request code; the result
        // is delivered back against this same intent.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(StaticDataUtils.REQUEST_CODE_CHOOSE_PHOTO_ALBUM, pick.requestCode);
        // A real 8×8 PNG is written so that decoding the picked file succeeds.
        File photo = new File(home.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await();
    }

    @Test
    public void aPictureChangedAfterARecreationShowsOnTheMineTab() throws Exception {
        // The mine tab is shown before recreate(), and the picture view is fetched again
        // afterwards from the recreated fragment, because the old view belongs to the destroyed
        // instance.
        tab(home(), 3, MineFragment.class);
        controller.recreate();
        await();
        HomeActivity home = controller.get();
        ImageView picture = tab(home, 3, MineFragment.class).findViewById(R.id.user_img);
        pickPicture(home, picture);
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        until(() -> picture.getDrawable() != null);
    }

    @Test
    public void failedMessageLoadsLeaveOneNoDataViewThatTheListReplaces() throws Exception {
        HomeActivity home = home();
        // Loopback port 1 refuses connections, so every message load after this fails. It is
        // changed after home() so the startup requests still succeed.
        Contacts.IP = "http://127.0.0.1:1/";
        RecyclerView list = tab(home, 2, MessageFragment.class).findViewById(R.id.recycler_view);
        controller.pause().resume();
        await();
        // After the failed loads the header holds exactly one child, so repeated failures do not
        // stack extra no-data views.
        ViewGroup header = (ViewGroup) list.getChildAt(0);
        assertEquals(1, header.getChildCount());

        // Restoring the static base URL lets the next resume load succeed.
        Contacts.IP = server.url();
        controller.pause().resume();
        await();
        shadowOf(Looper.getMainLooper()).idle();
        // The notice row is now the list's first child, replacing the no-data header.
        assertEquals("通知消息", text(list.getChildAt(0), R.id.title));
    }
}
