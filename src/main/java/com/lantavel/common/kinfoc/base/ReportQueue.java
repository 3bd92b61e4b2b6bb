/*
 * Hands items to a callback one at a time, in the order they were added, on a single background
 * thread.
 */
package com.lantavel.common.kinfoc.base;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ReportQueue<T> {

    private final ResultCallback<T> callback;
    private final ThreadPoolExecutor executor;

    ReportQueue(int capacity, ResultCallback<T> callback) {
        this.callback = callback;
        // 一个后台线程，最多capacity条等待（未设置则不限），多余的丢弃
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(capacity > 0 ? capacity : Integer.MAX_VALUE),
                new ThreadPoolExecutor.DiscardPolicy());
    }

    /**
     * When the wait queue is full, DiscardPolicy drops the item without any error.
     */
    public void add(final T item) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor thread, not on the thread that called add.
                callback.onResult(item);
            }
        });
    }
}
