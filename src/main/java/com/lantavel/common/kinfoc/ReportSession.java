/*
 * Buffers report records in memory and writes them out in batches. add appends under the lock.
 * flush takes a snapshot, writes one URL-encoded line per record to a temporary .rpt file in the
 * base cache directory, passes that file to uploadFile, and then drops the written records from
 * the front of the list. It always clears the uploading flag, and it starts another ReportThread
 * if records arrived while it ran.
 */
package com.lantavel.common.kinfoc;

import com.lantavel.common.kinfoc.base.KinfocBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * 待上传的报告记录
 */
class ReportSession {

    private final List<ReportData> records = new ArrayList<ReportData>();

    synchronized void add(ReportData data) {
        records.add(data);
    }

    void flush() {
        List<ReportData> pending;
        // The copy is taken under the lock so that writing the file does not block add. Records
        // added afterwards sit beyond the snapshot's size.
        synchronized (this) {
            pending = new ArrayList<ReportData>(records);
        }
        KinfocBase base = KinfocBase.getInstance();
        try {
            if (!pending.isEmpty()) {
                File file = File.createTempFile("kinfoc_", ".rpt", base.getCacheDir());
                Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
                try {
                    for (ReportData data : pending) {
                        // For example, type 1, key "start" and value "a b" give the line
                        // "type=1&key=start&value=a+b".
                        writer.write(ReportState.encode(String.valueOf(data.type), "type") + "&"
                                + ReportState.encode(data.payload.key, "key") + "&"
                                + ReportState.encode(data.payload.value, "value") + "\n");
                    }
                } finally {
                    writer.close();
                }
                // The file is deleted only when the upload succeeds; otherwise it stays in the
                // cache directory.
                if (base.uploadFile(file.getName(), file, true)) {
                    file.delete();
                }
                synchronized (this) {
                    // add only appends, so the first pending.size() records are exactly the
                    // snapshot that was written, and later arrivals remain.
                    records.subList(0, pending.size()).clear();
                }
                // Emptied so that the size check below compares against 0 and restarts a thread
                // whenever any record remains.
                pending.clear();
            }
            // The time is stored even when nothing was pending, but not after an IOException.
            base.setLastUploadTime(System.currentTimeMillis());
        } catch (IOException e) {
            // 记录保留到下一次
        } finally {
            ReportState.setUploadResult(false);
        }
        synchronized (this) {
            if (records.size() > pending.size()) {
                // 刷新期间到达的记录，它们的上传线程已经退出
                new ReportThread(false).start();
            }
        }
    }
}
