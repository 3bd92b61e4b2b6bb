/*
 * Holds the Application for the whole process. init must run first, and after it every caller
 * shares the same context.
 */
package com.lantavel.common.utils;

import android.app.Application;
import android.content.Context;

public class AppContext {

    private static final AppContext INSTANCE = new AppContext();
    private Application application = null;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    /**
     * Returns null until init has been called.
     */
    public Context getContext() {
        return application;
    }

    public Application getApplication() {
        return application;
    }
}
