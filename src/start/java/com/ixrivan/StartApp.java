/*
 * Starts the server on the port of Contacts.IP and launches WelcomeActivity through
 * AppTestCase.launch, which waits for its HTTP calls. It then moves the main looper clock forward
 * a second so that delayed routing can start the next screen. next follows one started activity at
 * a time, and print walks the shown view tree depth first.
 */
package com.ixrivan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivan.activity.WelcomeActivity;
import com.ixrivan.activity.login.LoginActivity;
import com.ixrivan.common.Contacts;

import java.net.URI;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.SchoolServer;

/**
 * The start: runs the stand-in server on the address the app's setting names, launches
 * WelcomeActivity as the launcher would, follows the app to the screen it routes to and prints
 * that screen's class and visible texts. With -Daccount= and -Dpassword= it signs in on the
 * login screen and follows on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Uses the setting's port, so the app's own address reaches the server without changing
        // Contacts.IP.
        SchoolServer server = SchoolServer.start(URI.create(Contacts.IP).getPort());
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), WelcomeActivity.class.getName());
            Activity screen = AppTestCase.launch(WelcomeActivity.class, launcher);
            // idleFor advances the main looper clock and runs delayed posts that fall due within
            // one second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            screen = next(screen);
            String account = System.getProperty("account");
            // Signs in only when the account property is set and the routed screen is the login
            // screen; otherwise the routed screen is printed as is.
            if (account != null && screen instanceof LoginActivity) {
                ((TextView) screen.findViewById(R.id.input_account_et)).setText(account);
                ((TextView) screen.findViewById(R.id.input_pwd_et)).setText(System.getProperty("password", ""));
                // Ticks agree_icon and idles the looper so its click is handled before login_btn
                // is tapped.
                screen.findViewById(R.id.agree_icon).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                screen.findViewById(R.id.login_btn).performClick();
                // await waits for the login request and its answer, and then next follows any
                // screen it started.
                AppTestCase.await();
                screen = next(screen);
            }
            System.out.println("Screen: " + screen.getClass().getName());
            print(screen.getWindow().getDecorView());
        } finally {
            // Runs in finally, so the server stops even when a step throws.
            server.stop();
        }
    }

    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            // With no started activity, the app stayed on this screen.
            return from;
        }
        try {
            // Launches the started class by name with the same intent; launch also waits for its
            // first answers.
            return AppTestCase.launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // Skips a hidden view and all of its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
