/*
 * Holds one record's key and value, together with a ReportManager reference set at construction.
 */
package com.lantavel.common.kinfoc;

class ReportPayload {

    final ReportManager reportManager;
    String key;
    String value;

    ReportPayload(ReportManager reportManager) {
        this.reportManager = reportManager;
    }
}
