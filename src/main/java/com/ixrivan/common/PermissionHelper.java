/*
 * Checks each requested permission and runs the granted callback at once when none is missing.
 * Otherwise it keeps both callbacks in static fields and asks only for the missing permissions.
 * The activity must forward its onRequestPermissionsResult here; that method picks one callback,
 * clears both fields and runs it, so a newer request replaces any callbacks still pending.
 */
package com.ixrivan.common;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Runs the granted callback once all permissions are held, else asks for them. */
public class PermissionHelper {
    private static final int REQUEST_CODE = 1000;
    private static Runnable pendingGranted;
    private static Runnable pendingDenied;

    public static void runOnPermissionGranted(Activity activity, Runnable granted, Runnable denied, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            granted.run();
            return;
        }
        pendingGranted = granted;
        pendingDenied = denied;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with another request code, or arriving when nothing is pending, are ignored.
        if (requestCode != REQUEST_CODE || pendingGranted == null) {
            return;
        }
        // An empty result array, which Android delivers when the request is cancelled, counts as
        // denied. One refused permission among several also counts as denied.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        Runnable callback = allGranted ? pendingGranted : pendingDenied;
        pendingGranted = null;
        pendingDenied = null;
        if (callback != null) {
            callback.run();
        }
    }
}
