/*
 * A single shared instance reads and writes strings in the private preferences file named cache.
 * It uses the context that LebaoweixiaoApplication stores, so it only works after that
 * application's onCreate has run.
 */
package com.ixrivan.common;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the StaticDataUtils keys across launches. */
public class CacheUtils {
    private static final CacheUtils instance = new CacheUtils();

    public static CacheUtils getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return LebaoweixiaoApplication.applicationContext.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public String loadCache(String key) {
        return preferences().getString(key, null);
    }

    public void saveCache(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
