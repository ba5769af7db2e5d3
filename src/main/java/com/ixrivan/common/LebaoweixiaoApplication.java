/*
 * Stores itself and its context in static fields during onCreate. It tracks activities through
 * lifecycle callbacks, adding each one when it is created and removing it when it is destroyed.
 * outLogin finishes every tracked activity and starts the login screen in a fresh task.
 */
package com.ixrivan.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixrivan.activity.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the application context and the open screens, so signing out can close them all. */
public class LebaoweixiaoApplication extends Application {
    public static Context applicationContext;
    private static LebaoweixiaoApplication instance;
    private final List<Activity> activities = new ArrayList<>();

    public static LebaoweixiaoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Other classes such as CacheUtils read this static field, so it stays null until this
        // line has run.
        applicationContext = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** Closes every screen and opens the login screen. */
    public void outLogin() {
        // The loop walks a copy, so removals made by onActivityDestroyed never change the list
        // being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is needed because the start comes from the application and not from an
        // activity. CLEAR_TASK empties the task the login screen opens in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
