/*
 * Covers the settings screen: the version and cache size, cache clearing, the about page, password
 * change checks, the version check, and sign-out closing open screens so that the next launch
 * routes to login.
 */
package com.ixrivan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.flyco.dialog.widget.NormalDialog;
import com.ixrivan.R;
import com.ixrivan.activity.WelcomeActivity;
import com.ixrivan.activity.login.LoginActivity;
import com.ixrivan.activity.mine.AboutUsActivity;
import com.ixrivan.activity.mine.ChangePwdActivity;
import com.ixrivan.activity.mine.MyKidsActivity;
import com.ixrivan.activity.mine.SettingActivity;
import com.ixrivan.common.CacheUtils;
import com.ixrivan.common.StaticDataUtils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingTest extends MineTestCase {

    @Test
    public void settingsShowTheVersionAndCleanTheCache() throws Exception {
        // 2048 zero bytes in the cache directory show as "2.00KB" (2048 / 1024 = 2.00).
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.jpg").toPath(), new byte[2048]);
        SettingActivity setting = open(SettingActivity.class);
        assertEquals("1.0.0", text(setting, R.id.version));
        assertEquals("2.00KB", text(setting, R.id.cache_tv));

        tap(setting, R.id.clean_data_lv);

        assertEquals("0B", text(setting, R.id.cache_tv));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        tap(setting, R.id.about_us_lv);
        AboutUsActivity about = follow(setting, AboutUsActivity.class);
        assertEquals("智慧校园 版本 1.0.0", text(about, R.id.app_name, R.id.version));
    }

    @Test
    public void changePasswordChecksTheNewOneTwiceAndTheOldOneOnTheServer() {
        SettingActivity setting = open(SettingActivity.class);
        tap(setting, R.id.change_pwd_lv);
        ChangePwdActivity change = follow(setting, ChangePwdActivity.class);
        // Four attempts: all fields empty; new and confirm differ; wrong old password rejected by
        // the server; then a valid change. Only the last one finishes the screen.
        String[][] tries = {{"", "", ""}, {"123456", "abc123", "abc124"}, {"654321", "abc123", "abc123"}, {"123456", "abc123", "abc123"}};
        String[] toasts = {"请输入密码", "两次输入的新密码不一致", "原密码错误", "密码修改成功"};
        for (int i = 0; i < tries.length; i++) {
            ((EditText) change.findViewById(R.id.old_pwd)).setText(tries[i][0]);
            ((EditText) change.findViewById(R.id.new_pwd)).setText(tries[i][1]);
            ((EditText) change.findViewById(R.id.confirm_pwd)).setText(tries[i][2]);
            tap(change, R.id.submit_btn);
            await();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(i == 3, change.isFinishing());
        }
        // The new password is stored on the first user record.
        assertEquals("abc123", server.db.getAsJsonArray("users").get(0).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void checkVersionOffersANewerOneElseSaysItIsTheLatest() {
        SettingActivity setting = open(SettingActivity.class);
        tap(setting, R.id.now_version_lv);
        await();
        // The seeded version differs from the app's, so a dialog is offered. Setting it to
        // "1.0.0", the app's version, turns the result into a toast.
        assertTrue(ShadowDialog.getLatestDialog() instanceof NormalDialog && ShadowDialog.getLatestDialog().isShowing());

        ShadowDialog.getLatestDialog().dismiss();
        server.db.getAsJsonObject("version").addProperty("version", "1.0.0");
        tap(setting, R.id.now_version_lv);
        await();
        assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signOutClosesEveryScreenAndTheNextStartRoutesToLogin() {
        // Two screens are open at sign-out; both must finish, not only the settings screen.
        MyKidsActivity kids = open(MyKidsActivity.class);
        SettingActivity setting = open(SettingActivity.class);

        tap(setting, R.id.out_login_btn);

        // Sign-out stores an empty token instead of removing it, so it reads "" and not null.
        assertEquals("", CacheUtils.getInstance().loadCache(StaticDataUtils.accessToken));
        assertTrue(kids.isFinishing() && setting.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A fresh WelcomeActivity started after one second routes to login, because the token is
        // empty.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        await();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
