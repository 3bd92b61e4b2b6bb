/*
 * Runs sampling decisions one after another on a single shared background thread and passes each
 * outcome to its listener.
 */
package com.lantavel.common.kinfoc.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(final ReportListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // 按采样率决定是否保留
                if (Math.random() < KinfocBase.getInstance().getRate()) {
                    listener.onComplete(ReportResult.KEPT, true, null);
                } else {
                    listener.onComplete(ReportResult.SAMPLED_OUT, false, "sampled out");
                }
            }
        });
    }
}
