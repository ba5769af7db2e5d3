/*
 * Covers launch and sign-in. WelcomeActivity waits one second and then routes by the cached token.
 * LoginActivity checks its fields locally, signs in with a password or an SMS code against the
 * test server, and on success caches the user's profile and opens HomeActivity. Tests read the
 * CacheUtils singleton to see what was stored.
 */
package com.ixrivan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrivan.R;
import com.ixrivan.activity.WelcomeActivity;
import com.ixrivan.activity.home.HomeActivity;
import com.ixrivan.activity.login.LoginActivity;
import com.ixrivan.common.CacheUtils;
import com.ixrivan.common.StaticDataUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends HomeCase {
    /**
     * This is the same singleton the activities write to, so reads here see their results.
     */
    private final CacheUtils cache = CacheUtils.getInstance();

    /**
     * Launches with a MAIN/LAUNCHER intent, the way the home screen starts the app.
     */
    private WelcomeActivity start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), WelcomeActivity.class.getName());
        return launch(WelcomeActivity.class, launcher);
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * The agreement must be ticked before login; otherwise the form stops with the agreement toast
     * shown in the empty-field test.
     */
    private static void signIn(LoginActivity login, String account, String password) {
        type(login, R.id.input_account_et, account);
        type(login, R.id.input_pwd_et, password);
        tap(login.findViewById(R.id.agree_icon));
        tap(login.findViewById(R.id.login_btn));
        await();
    }

    @Test
    public void welcomeRoutesAfterOneSecondByTheCachedToken() throws Exception {
        WelcomeActivity welcome = start();
        String code = cache.loadCache(StaticDataUtils.randomCode);
        // Routing happens at exactly one second: nothing has started after 900 ms, and the login
        // screen starts once another 100 ms pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        next(welcome, LoginActivity.class);
        assertTrue(welcome.isFinishing());
        // The API base is cached as the server URL plus "api/".
        assertEquals(server.url() + "api/", cache.loadCache(StaticDataUtils.apiUrl));

        // With a cached token, a second start routes to HomeActivity. The random code stays the
        // same across starts, so it is made once and kept.
        signIn("13800000001");
        welcome = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(welcome, HomeActivity.class);
        assertEquals(code, cache.loadCache(StaticDataUtils.randomCode));
    }

    @Test
    public void passwordSignInCachesTheUserAndOpensHome() {
        LoginActivity login = open(LoginActivity.class);
        assertEquals("智慧校园", text(login, R.id.app_name));
        signIn(login, "13800000001", "123456");

        next(login, HomeActivity.class);
        assertTrue(login.isFinishing());
        // The seeded user has no picture, so userHeadPic is cached as "", and the first child's id
        // "1" becomes the current student.
        assertFalse(cache.loadCache(StaticDataUtils.accessToken).isEmpty());
        assertEquals("13800000001", cache.loadCache(StaticDataUtils.account));
        assertEquals("13800000001", cache.loadCache(StaticDataUtils.userAccount));
        assertEquals("王老师", cache.loadCache(StaticDataUtils.userName));
        assertEquals("阳光小学", cache.loadCache(StaticDataUtils.schoolName));
        assertEquals("u13800000001", cache.loadCache(StaticDataUtils.userAlias));
        assertEquals("", cache.loadCache(StaticDataUtils.userHeadPic));
        assertEquals("1", cache.loadCache(StaticDataUtils.currentStudentId));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = open(LoginActivity.class);
        signIn(login, "13800000001", "654321");

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed sign-in stores nothing, so the token is still null rather than "".
        assertNull(cache.loadCache(StaticDataUtils.accessToken));
    }

    @Test
    public void emptyFieldOrNoAgreementToastsAndSendsNothing() {
        LoginActivity login = open(LoginActivity.class);
        // Checks run in this order: account, then password, then agreement, and each stops the
        // submit before any request.
        tap(login.findViewById(R.id.login_btn));
        await();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.input_account_et, "13800000001");
        tap(login.findViewById(R.id.login_btn));
        await();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.input_pwd_et, "123456");
        tap(login.findViewById(R.id.login_btn));
        await();
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(cache.loadCache(StaticDataUtils.accessToken));
    }

    @Test
    public void codeSignInSendsACodeAndSignsInWithIt() {
        LoginActivity login = open(LoginActivity.class);
        View getCode = login.findViewById(R.id.get_vcode_btn);
        // change_login_type toggles code mode on and off. forget_pwd_btn also enters code mode,
        // after which the toggle's label offers password sign-in.
        assertFalse(getCode.isShown());
        tap(login.findViewById(R.id.change_login_type));
        assertTrue(getCode.isShown());
        tap(login.findViewById(R.id.change_login_type));
        assertFalse(getCode.isShown());
        tap(login.findViewById(R.id.forget_pwd_btn));
        assertTrue(getCode.isShown());
        assertEquals("密码登录", text(login, R.id.change_login_type));

        type(login, R.id.input_account_et, "13800000001");
        tap(getCode);
        await();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The code is read from the server's login_codes record, which the send-code request
        // filled; signIn types it into the password field.
        signIn(login, "13800000001", server.db.getAsJsonObject("login_codes").get("13800000001").getAsString());

        next(login, HomeActivity.class);
        assertFalse(cache.loadCache(StaticDataUtils.accessToken).isEmpty());
    }

    @Test
    public void formControlsShowThePasswordEmptyTheAccountAndHideTheKeyboard() {
        LoginActivity login = open(LoginActivity.class);
        EditText account = login.findViewById(R.id.input_account_et);
        EditText password = login.findViewById(R.id.input_pwd_et);
        tap(login.findViewById(R.id.pwd_on));
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);

        type(login, R.id.input_account_et, "138");
        tap(login.findViewById(R.id.account_del_btn));
        assertEquals("", account.getText().toString());

        InputMethodManager imm = (InputMethodManager) login.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is set on the account field so the keyboard has a view to hide from; tapping the
        // background main_view then hides it.
        shadowOf(login).setCurrentFocus(account);
        imm.showSoftInput(account, 0);
        tap(login.findViewById(R.id.main_view));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
