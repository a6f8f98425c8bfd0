/*
 * Wraps one SharedPreferences file as a process-wide singleton with typed put and get calls. Every
 * write goes through a single shared editor and is committed at once. SafetyMode reads its
 * switches from this file at start, clears it, and writes fresh values later.
 */
package com.didi.tools.performance.hundredninetyfiveanllmvjyu;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PerformancePreferences {
    public static final String PREFS_NAME = "performance";
    public static final String PAGE_SPEED_ENABLE_KEY = "page_speed_enable";
    public static final String LAUNCH_SPEED_ENABLE_KEY = "launch_speed_enable";

    public static final String NET_CONFIG_KEY = "net_config";

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private Context context;
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile PerformancePreferences instance;

    private PerformancePreferences(Context context) {
        this.context = context;
        this.preferences = this.context.getSharedPreferences(PREFS_NAME, 0);
        this.editor = this.preferences.edit();
    }

    /**
     * Only the context passed on the first call is kept, and contexts passed on later calls are
     * ignored.
     */
    public static PerformancePreferences getInstance(Context context) {
        if (instance == null) {
            synchronized(PerformancePreferences.class) {
                if (instance == null) {
                    instance = new PerformancePreferences(context);
                }
            }
        }

        return instance;
    }

    /**
     * A null or empty value removes the key instead of storing it, so a later get returns its
     * default.
     */
    public void put(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            this.editor.putString(key, value);
        } else {
            this.editor.remove(key);
        }

        this.commit();
    }

    public void put(String key, boolean value) {
        this.editor.putBoolean(key, value);
        this.commit();
    }

    public void put(String key, int value) {
        this.editor.putInt(key, value);
        this.commit();
    }

    public void put(String key, long value) {
        this.editor.putLong(key, value);
        this.commit();
    }

    public int get(String key, int def) {
        return this.preferences.getInt(key, def);
    }

    public void clear() {
        this.editor.clear();
        this.commit();
    }

    /**
     * Commits synchronously on the calling thread and ignores the boolean result, so a failed
     * write is not reported.
     */
    private void commit() {
        this.editor.commit();
    }

    public boolean contains(String key) {
        return this.preferences.contains(key);
    }

    public String get(String key, String def) {
        return this.preferences.getString(key, def);
    }

    public boolean get(String key, boolean def) {
        return this.preferences.getBoolean(key, def);
    }

    public long get(String key, long def) {
        return this.preferences.getLong(key, def);
    }


}
