/*
 * Supplies KinfocBase with the app's settings and services by forwarding each call to a helper.
 * Stored values and upload bookkeeping go to the ConfigStore, looked up from the AppContext
 * context on every call. Rate, channel id and indexed ints go to ReportSettings; version, package
 * and channel go to AppUtils; file and stream reading go to StreamUtils. Several answers are fixed
 * instead of looked up: the base class sees no test environment, no secure mode and no log
 * support, and file uploads always report failure.
 */
package com.lantavel.common.depends;

import android.app.Application;

import com.lantavel.common.kinfoc.base.KinfocBase;
import com.lantavel.common.utils.AppContext;
import com.lantavel.common.utils.AppUtils;
import com.lantavel.common.utils.ReportConfig;
import com.lantavel.common.utils.StreamUtils;

import java.io.File;
import java.io.InputStream;

public class KinfocConfigProvider extends KinfocBase {
    @Override
    public boolean isUploadEnabled() {
        return ReportConfig.getInstance().isEnabled();
    }

    @Override
    public String getSoPath() {
        // A new NativeLibrary for "kcmutil" is built on each call; getSoName does the same, and
        // getLibraryName returns the same name as a literal.
        return new NativeLibrary("kcmutil").getLibPath();
    }

    @Override
    public double getRate() {
        return ReportSettings.getRate();
    }

    @Override
    public String getSoName() {
        return new NativeLibrary("kcmutil").getLibName();
    }

    @Override
    public String getVersionName() {
        return AppUtils.getVersionName();
    }

    @Override
    public boolean isTestEnv() {
        return false;
    }

    @Override
    public int getChannelId() {
        return ReportSettings.getChannelId();
    }

    @Override
    public long getLastUploadTime() {
        // The last upload time is kept in ConfigStore, so it is read and written through the same
        // store as setLastUploadTime.
        return ConfigStore.getInstance(AppContext.getInstance().getContext()).getLastTime();
    }

    @Override
    public int getIntValue(int idx) {
        return ReportSettings.getIntValue(idx);
    }

    @Override
    public int getIntValue(int idx, int defaultValue) {
        return ReportSettings.getIntValue(idx, defaultValue);
    }

    @Override
    public String readFile(File file) {
        return StreamUtils.readFile(file);
    }

    @Override
    public String readStream(InputStream inputStream) {
        return StreamUtils.readStream(inputStream);
    }

    @Override
    public String getString(String key) {
        return ConfigStore.getInstance(AppContext.getInstance().getContext()).getString(key);
    }

    @Override
    public void setLastUploadTime(long time) {
        ConfigStore.getInstance(AppContext.getInstance().getContext()).setLastTime(time);

    }

    @Override
    public void setString(String key, String value) {
        ConfigStore.getInstance(AppContext.getInstance().getContext()).setString(key, value);
    }

    @Override
    public void setFlag(boolean flag) {
        ConfigStore.getInstance(AppContext.getInstance().getContext()).setFlag(flag);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean uploadFile(String fileName, File file, boolean needDelete) {
        // Returns false without reading the file or acting on needDelete, so callers always see
        // the upload as not done.
        return false;
    }

    @Override
    public void clearCache() {

    }

    @Override
    public String getPackageName() {
        return AppUtils.getPackageName(AppContext.getInstance().getContext());
    }

    @Override
    public void setEnabled(boolean flag) {
        ConfigStore.getInstance(AppContext.getInstance().getContext()).setEnabled(flag);
    }

    @Override
    public boolean isEnabled() {
        return ConfigStore.getInstance(AppContext.getInstance().getContext()).isEnabled();
    }

    @Override
    public Application getApplication() {
        return AppContext.getInstance().getApplication();
    }

    @Override
    public void setLogLevel(int level) {
        ConfigStore.getInstance(AppContext.getInstance().getContext()).setLogLevel(level);
    }

    @Override
    public boolean applySwitch(boolean flag) {

        // The decision is left to SwitchUtils.apply, with the flag passed on unchanged.
        return SwitchUtils.apply(flag);
    }

    @Override
    public int getUploadInterval() {
        return ConfigStore.getInstance(AppContext.getInstance().getContext()).getUploadInterval();
    }

    @Override
    public boolean isUploadOnWifi() {
        return ConfigStore.getInstance(AppContext.getInstance().getContext()).isUploadOnWifi();
    }

    @Override
    public boolean isLogSupported() {
        return false;
    }

    @Override
    public File getCacheDir() {
        // Returns the app's files directory, not its cache directory, and can be null if the
        // context or its files dir is still unavailable after the retries.
        return FileUtils.getFilesDirectory(AppContext.getInstance().getContext());
    }

    @Override
    public String getLibraryName() {
        return "kcmutil";
    }

    @Override
    public String getChannel() {
        return AppUtils.getChannel(AppContext.getInstance().getContext());
    }

    @Override
    public boolean isSecure() {
        return false;
    }

    @Override
    public boolean needsMigration() {
        return ConfigStore.getInstance(AppContext.getInstance().getContext()).needsMigration();
    }


}
