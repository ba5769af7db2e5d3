/*
 * Routes runtime permission requests and their results through PermissionHelper. The static entry
 * point passes the activity, the granted and denied callbacks and the permissions to the helper.
 * The activity callback passes the system's answer to that same helper.
 */
package com.ixrivan.activity;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import com.ixrivan.common.PermissionHelper;

public class PermissionActivity extends AppCompatActivity {

    /**
     * 启动权限监听
     * @param activity
     * @param onPermissionGrantedListener 已同意的回调
     * @param onPermissionDeniedListener  拒绝授权的回调
     * @param permissions 申请的权限
     */
    public static void runOnPermissionGranted(Activity activity, Runnable onPermissionGrantedListener, Runnable onPermissionDeniedListener, String ... permissions){
        PermissionHelper.runOnPermissionGranted(activity,onPermissionGrantedListener,onPermissionDeniedListener,permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper gets results only through this forwarding, so an activity that requests
        // permissions through it should extend this class.
        PermissionHelper.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
}
