/*
 * Reports whether reporting is enabled, read from the ConfigStore bound to the app context. This
 * is true until it is disabled.
 */
package com.lantavel.common.utils;

import com.lantavel.common.depends.ConfigStore;

public class ReportConfig {

    private static final ReportConfig INSTANCE = new ReportConfig();

    public static ReportConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return ConfigStore.getInstance(AppContext.getInstance().getContext()).isEnabled();
    }
}
