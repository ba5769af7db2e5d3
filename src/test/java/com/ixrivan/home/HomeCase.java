/*
 * Lets home-area tests find views and dialogs by their visible text instead of by id, check which
 * screen a tap started, and wait on work finished off the main thread by idling the main looper in
 * a polling loop with a time limit.
 */
package com.ixrivan.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivan.AppTestCase;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Taps and looks the way a user does on the home area's screens. */
abstract class HomeCase extends AppTestCase {

    static <T extends Activity> T open(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static Intent next(Activity from, Class<?> expected) {
        // Takes the intent off the queue, so a second call sees the one after; a missing start
        // throws when its component is read.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Depth-first in child order, so the first match in layout order wins; the text must match in
     * full, and null means no match.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        // The instanceof test in the loop condition makes leaf views skip the loop.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Dialog dialogWith(String text) {
        Dialog found = null;
        // Only dialogs still showing count, and of several matches the last in getShownDialogs'
        // order is returned; null if none matches.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null) {
                found = dialog;
            }
        }
        return found;
    }

    /** Runs the main looper until the condition holds, for work off the app's HTTP client (Glide). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall time, after which the test fails instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met");
            }
            // Each pass runs the work posted to the main looper, then sleeps briefly so the other
            // threads can deliver.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
