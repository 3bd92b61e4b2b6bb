/*
 * Gives the outcome of sampling: the record was kept, or it was dropped by the rate.
 */
package com.lantavel.common.kinfoc.base;

public enum ReportResult {
    KEPT,
    SAMPLED_OUT
}
