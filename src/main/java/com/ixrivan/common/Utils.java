/*
 * Unrelated static helpers for screens: status bar icon color, random codes, comparing and reading
 * version names, opening the video screen, showing or hiding the soft keyboard, touch hit testing,
 * turning a URI into a file path, and video thumbnails. None of them keeps state between calls.
 */
package com.ixrivan.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixrivan.activity.VideoActivity;

import java.util.UUID;

public class Utils {

    /** Dark status bar icons on a light bar (Android 6 and later). */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes, and any other system UI flags already set on the
        // decor view are kept.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static String createRandomCode() {
        // A random UUID with its dashes removed, which leaves 32 hexadecimal characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** 1 when version1 is newer than version2, -1 when older, 0 when the same. */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        // A missing part counts as 0, so 1.2 equals 1.2.0. Parts compare as numbers, not text, so
        // 1.10 is newer than 1.9. A part that is not an integer makes parseInt throw
        // NumberFormatException.
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            int v1 = i < parts1.length ? Integer.parseInt(parts1[i].trim()) : 0;
            int v2 = i < parts2.length ? Integer.parseInt(parts2[i].trim()) : 0;
            if (v1 != v2) {
                return v1 > v2 ? 1 : -1;
            }
        }
        return 0;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any lookup failure gives an empty string instead of an exception.
            return "";
        }
    }

    public static void playVideo(Context context, String url) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openInputPad(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so calling this while the keyboard is shown
        // hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void closeInputPad(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to hide against, so nothing happens.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Whether the touch falls inside the view on screen. */
    public static boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = ev.getRawX();
        float y = ev.getRawY();
        // Raw coordinates are on the screen scale, like getLocationOnScreen, and the edges count
        // as inside. Example: a view 100 wide at x 20 accepts raw x from 20 to 120.
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }

    public static String getRealPathFromUri(Context context, Uri uri) {
        // A file URI already carries its path. Other URIs are queried for the DATA column, and the
        // result is null when the query gives no cursor or no row.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    public static Bitmap getVideoPic(String path, int kind) {
        // kind goes to ThumbnailUtils unchanged, and the result may be null when no frame can be
        // taken from the video.
        return ThumbnailUtils.createVideoThumbnail(path, kind);
    }
}
