/*
 * Stores reporting settings in the SharedPreferences file named by name: last upload time, flags,
 * log level, and string values that getInt and isUploadOnWifi parse when read. Callers get the
 * instance held in ConfigHolder through getInstance, which rebinds its context on every call, so
 * getInstance must run before any getter or setter. Every setter writes asynchronously through
 * apply.
 */
package com.lantavel.common.depends;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigStore {

    public static final String DEFAULT_NAME = "kinfoc_config";

    private static final String KEY_UPLOAD_INTERVAL = "upload_interval";
    private static final String KEY_UPLOAD_ON_WIFI = "upload_on_wifi";

    private static final String KEY_LAST_TIME = "last_time";
    private static final String KEY_FLAG = "flag";
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_LOG_LEVEL = "log_level";

    private final String name;
    /**
     * Stays null until getInstance sets it, and getPreferences throws NullPointerException while
     * it is null.
     */
    private Context context = null;

    public ConfigStore(String name) {
        this.name = name;
    }

    public static ConfigStore getInstance(Context ctx) {
        // Overwrites the context on every call, so all later reads and writes use the context from
        // the most recent caller.
        ConfigHolder.INSTANCE.context = ctx;
        return ConfigHolder.INSTANCE;
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public long getLastTime() {
        return getPreferences().getLong(KEY_LAST_TIME, 0L);
    }

    public void setLastTime(long time) {
        getPreferences().edit().putLong(KEY_LAST_TIME, time).apply();
    }

    public String getString(String key) {
        return getPreferences().getString(key, null);
    }

    public void setString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Values are stored as strings, so "12" gives 12 and an absent key gives def; a stored
     * non-number makes Integer.parseInt throw NumberFormatException.
     */
    int getInt(String key, int def) {
        String value = getString(key);
        return value == null ? def : Integer.parseInt(value);
    }

    public void setFlag(boolean flag) {
        getPreferences().edit().putBoolean(KEY_FLAG, flag).apply();
    }

    /**
     * Reads the same key that setFlag writes, and is false until a true value is stored.
     */
    public boolean needsMigration() {
        return getPreferences().getBoolean(KEY_FLAG, false);
    }

    public void setEnabled(boolean enabled) {
        getPreferences().edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public boolean isEnabled() {
        // The default is true, so reporting counts as enabled until setEnabled(false) has been
        // stored.
        return getPreferences().getBoolean(KEY_ENABLED, true);
    }

    public void setLogLevel(int level) {
        getPreferences().edit().putInt(KEY_LOG_LEVEL, level).apply();
    }

    public int getUploadInterval() {
        return getInt(KEY_UPLOAD_INTERVAL, 0);
    }

    public boolean isUploadOnWifi() {
        // Null and any text other than "true" (in any case) give false.
        return Boolean.parseBoolean(getString(KEY_UPLOAD_ON_WIFI));
    }
}
