/*
 * Holds process-wide reporting state: the master switch, the uploading flag and a single static
 * ReportSession. It also provides the name=value encoder used for report lines.
 */
package com.lantavel.common.kinfoc;

import com.lantavel.common.kinfoc.base.KinfocBase;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ReportState {

    /**
     * volatile so that a value written by one upload thread is seen by the others.
     */
    static volatile boolean uploading = false;
    private static volatile boolean enabled = false;
    private static final ReportSession SESSION = new ReportSession();

    /**
     * KInfoc日志总开关
     */
    public static void setEnabled(boolean flag) {
        enabled = flag;
    }

    static boolean isReportable() {
        // Both the master switch here and the base's own upload setting must be on, and the master
        // switch starts off.
        return enabled && KinfocBase.getInstance().isUploadEnabled();
    }

    static boolean isUploading() {
        return uploading;
    }

    static void setUploadResult(boolean result) {
        uploading = result;
    }

    static ReportSession getSession() {
        return SESSION;
    }

    /**
     * Returns null for a null value, or if UTF-8 is unsupported. Spaces become "+", so ("a b",
     * "value") gives "value=a+b".
     */
    static String encode(String value, String name) {
        if (value == null) {
            return null;
        }
        try {
            return name + "=" + URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
