/*
 * Receives the sampling outcome of a report, along with a cache flag and a message.
 */
package com.lantavel.common.kinfoc.base;

public interface ReportListener {

    void onComplete(ReportResult result, boolean cache, String msg);
}
