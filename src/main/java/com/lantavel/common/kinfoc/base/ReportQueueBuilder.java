/*
 * Builds a ReportQueue fluently. An unset capacity stays 0, and ReportQueue turns 0 into an
 * unbounded wait queue.
 */
package com.lantavel.common.kinfoc.base;

public class ReportQueueBuilder<T> {

    private int capacity;
    private ResultCallback<T> callback = null;

    public ReportQueueBuilder<T> setCapacity(int capacity) {
        this.capacity = capacity;
        return this;
    }

    public ReportQueueBuilder<T> setCallback(ResultCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public ReportQueue<T> build() {
        return new ReportQueue<T>(capacity, callback);
    }
}
