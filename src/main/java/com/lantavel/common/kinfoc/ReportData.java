/*
 * Holds one queued report record: a numeric type plus its key-value payload.
 */
package com.lantavel.common.kinfoc;

class ReportData {

    int type;
    ReportPayload payload;
}
