/*
 * Reads app identity from the package manager: the version name, the package name and the CHANNEL
 * meta-data entry.
 */
package com.lantavel.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppUtils {

    public static String getVersionName() {
        Context ctx = AppContext.getInstance().getContext();
        try {
            // Uses the context from AppContext, so init must have run first. A package that is not
            // found gives null.
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getPackageName(Context ctx) {
        return ctx.getPackageName();
    }

    public static String getChannel(Context ctx) {
        try {
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle or key gives null. A value of any type, such as an
            // integer, is returned in its string form.
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            return channel == null ? null : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
