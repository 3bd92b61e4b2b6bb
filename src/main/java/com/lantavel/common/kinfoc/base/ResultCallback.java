/*
 * Receives each item that a ReportQueue delivers on its worker thread.
 */
package com.lantavel.common.kinfoc.base;

public interface ResultCallback<T> {

    void onResult(T result);
}
