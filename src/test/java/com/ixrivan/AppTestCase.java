package com.ixrivan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrivan.common.CacheUtils;
import com.ixrivan.common.Contacts;
import com.ixrivan.common.StaticDataUtils;
import com.ixrivan.presenter.BasePresenter;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.Dispatcher;
import server.SchoolServer;

/** Starts the stand-in server once, resets it before each test and points the app's setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static SchoolServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = SchoolServer.start(0);
        }
        server.reset();
        Contacts.IP = server.url();
        // FileProvider keeps the roots it first read, but each test has storage folders of its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Lets ButterKnife's click debouncer re-arm, as it does once the frame is over. */
    @After
    public void finishFrame() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs the account in as the login screen does, straight through the server. */
    protected JsonObject signIn(String account) throws Exception {
        JsonObject user = SchoolServer.find(server.db.getAsJsonArray("users"), "account", account);
        CacheUtils cache = CacheUtils.getInstance();
        cache.saveCache(StaticDataUtils.accessToken, server.signIn(account));
        cache.saveCache(StaticDataUtils.account, account);
        cache.saveCache(StaticDataUtils.userAccount, account);
        cache.saveCache(StaticDataUtils.userName, user.get("name").getAsString());
        cache.saveCache(StaticDataUtils.schoolName, user.get("school_name").getAsString());
        cache.saveCache(StaticDataUtils.userAlias, user.get("alias").getAsString());
        cache.saveCache(StaticDataUtils.currentStudentId, user.get("student_id").getAsString());
        return user;
    }

    /** Runs the main looper until no HTTP call is left and every answer is delivered. */
    protected static void await() {
        Dispatcher dispatcher = BasePresenter.client.dispatcher();
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 ? quiet + 1 : 0;
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("HTTP calls did not finish");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps, then lets the main looper run (ButterKnife's bound clicks take one tap per frame). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Starts the activity the way the app's intent asks, and waits for its first answers. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        await();
        return controller.get();
    }

    /** Follows the last screen the given one started. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return launch(expected, next);
    }
}
