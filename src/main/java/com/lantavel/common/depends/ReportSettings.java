/*
 * Gives typed reads of report settings from the ConfigStore bound to the application context, with
 * a default for each absent key.
 */
package com.lantavel.common.depends;

import com.lantavel.common.utils.AppContext;

public class ReportSettings {

    private static final String KEY_RATE = "rate";
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_INT_VALUE = "int_";

    private static ConfigStore getStore() {
        return ConfigStore.getInstance(AppContext.getInstance().getContext());
    }

    public static double getRate() {
        String rate = getStore().getString(KEY_RATE);
        // An absent rate gives 1.0. A non-numeric string throws NumberFormatException.
        return rate == null ? 1.0 : Double.parseDouble(rate);
    }

    public static int getChannelId() {
        return getStore().getInt(KEY_CHANNEL_ID, 0);
    }

    public static int getIntValue(int idx, int defaultValue) {
        // The index is appended to the prefix, so idx 3 reads the key "int_3".
        return getStore().getInt(KEY_INT_VALUE + idx, defaultValue);
    }

    public static int getIntValue(int idx) {
        return getIntValue(idx, 0);
    }
}
