/*
 * Reads a whole file or stream as UTF-8 text and returns null when reading fails.
 */
package com.lantavel.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    public static String readFile(File file) {
        try {
            // A missing file makes FileInputStream throw FileNotFoundException, which is an
            // IOException, so the result is null.
            return readStream(new FileInputStream(file));
        } catch (IOException e) {
            return null;
        }
    }

    public static String readStream(InputStream inputStream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Collects the whole content in 4 KB chunks before decoding, so a multi-byte character
        // split across two chunks still decodes correctly.
        byte[] buffer = new byte[4096];
        try {
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            // The stream is closed on success too, so callers must not use it afterwards.
            try {
                inputStream.close();
            } catch (IOException e) {
                // 已经无法处理
            }
        }
    }
}
