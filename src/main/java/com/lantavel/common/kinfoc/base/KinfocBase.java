/*
 * Declares everything the reporting code needs from its host: settings, files, app information and
 * uploading. A single implementation is installed process-wide with setInstance and read back
 * through getInstance. Until it is installed, getInstance returns null, so ConnectionChecker,
 * ReportSession and TaskExecutor would throw NullPointerException when they use it.
 */
package com.lantavel.common.kinfoc.base;

import android.app.Application;

import java.io.File;
import java.io.InputStream;

public abstract class KinfocBase {

    /**
     * volatile so that an instance set on one thread is visible to the report threads.
     */
    private static volatile KinfocBase instance = null;

    public static KinfocBase getInstance() {
        return instance;
    }

    public static void setInstance(KinfocBase base) {
        instance = base;
    }

    public abstract boolean isUploadEnabled();
    public abstract String getSoPath();
    /**
     * TaskExecutor keeps a record when Math.random() is below this value, so 0 drops every record
     * and 1 or more keeps every record.
     */
    public abstract double getRate();
    public abstract String getSoName();
    public abstract String getVersionName();
    public abstract boolean isTestEnv();
    public abstract int getChannelId();
    public abstract long getLastUploadTime();
    public abstract int getIntValue(int idx);
    public abstract int getIntValue(int idx, int defaultValue);
    public abstract String readFile(File file);
    public abstract String readStream(InputStream inputStream);
    public abstract String getString(String key);
    /**
     * ReportSession stores the current time here after each flush that finishes without an
     * IOException.
     */
    public abstract void setLastUploadTime(long time);
    public abstract void setString(String key, String value);
    public abstract void setFlag(boolean flag);
    public abstract boolean isSupported();
    /**
     * ReportSession deletes the file itself when this returns true and leaves it in place when
     * this returns false.
     */
    public abstract boolean uploadFile(String fileName, File file, boolean needDelete);
    public abstract void clearCache();
    public abstract String getPackageName();
    public abstract void setEnabled(boolean flag);
    public abstract boolean isEnabled();
    public abstract Application getApplication();
    public abstract void setLogLevel(int level);
    public abstract boolean applySwitch(boolean flag);
    public abstract int getUploadInterval();
    /**
     * When true, ConnectionChecker allows reports only over Wi-Fi.
     */
    public abstract boolean isUploadOnWifi();
    public abstract boolean isLogSupported();
    /**
     * ReportSession creates its temporary .rpt files in this directory.
     */
    public abstract File getCacheDir();
    public abstract String getLibraryName();
    public abstract String getChannel();
    public abstract boolean isSecure();
    public abstract boolean needsMigration();
}
