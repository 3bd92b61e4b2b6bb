/*
 * Process-wide entry point for reports. Each report call hands a key and data to TaskExecutor
 * inside a type-specific callback. When that callback is told to cache, it saves a ReportData into
 * a bounded queue, whose UploadCallback passes items to a ReportUploader. Creating the singleton
 * also switches ReportState reporting off.
 */
package com.lantavel.common.kinfoc;

import com.lantavel.common.kinfoc.base.ReportQueue;
import com.lantavel.common.kinfoc.base.ReportQueueBuilder;
import com.lantavel.common.kinfoc.base.TaskExecutor;

/**
 * 应用报告管理器
 */
public class ReportManager {
    
    private static ReportManager instance = null;
    
    private ReportQueue<ReportData> cache = null;
    
    private ReportManager() {
    
        // KInfoc日志总开关关闭
        ReportState.setEnabled(false);
        
        final ReportUploader sender = new ReportUploader(this);
        
        ReportQueueBuilder<ReportData> builder = new ReportQueueBuilder<ReportData>();
        // Capacity is 17 × 1000 = 17000 entries, and the uploader holds a reference back to this
        // manager.
        this.cache = builder.setCapacity(17 * 1000).setCallback(new UploadCallback(this, sender)).build();
    }
    
    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }
    
    final void save(ReportData data) {
        this.cache.add(data);
    }
    
    public void reportTypeOne(String key, String data) {
        // A null key or null data is dropped here; reportTypeFour has no such check.
        if (key == null || data == null) {
            return;
        }

        TaskExecutor.getInstance().execute(new TypeOneCallback(this, key, data));
    }
    public void reportTypeFour(String key, String data) {
        TaskExecutor.getInstance().execute(new TypeFourCallback(this, key, data));
    }


}
