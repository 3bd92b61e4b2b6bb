/*
 * File-system helpers: one finds the app's files directory with a short retry, and the other makes
 * sure a path string ends in the platform separator.
 */
package com.lantavel.common.depends;

import android.content.Context;

import com.lantavel.common.utils.AppContext;

import java.io.File;

public  class FileUtils {

    public static File getFilesDirectory(Context ctx) {
        File file = null;

        // A null ctx falls back to the AppContext context; if that is also null, the result is
        // null.
        if (ctx == null) {
            ctx = AppContext.getInstance().getContext();
        }

        if (ctx != null) {
            // 获取files目录
            for (int i = 0; i < 3; i++) {
                file = ctx.getFilesDir();
                if (file != null) {
                    break;
                }
                // 如果为空，会再尝试2次
                try {
                    // Each null result waits 166 ms, including after the third try, so a call can
                    // block about half a second; an interrupt is swallowed and the loop goes on.
                    Thread.sleep(166);
                } catch (InterruptedException e) {
                    // 线程已经被打断
                }

            }
        }

        return file;
    }



    public static String appendSeparator(String str) {
        // Null or empty gives just the separator; "a/b" becomes "a/b/", and "a/b/" comes back
        // unchanged.
        if (str != null && str.length() != 0) {
            if (str.charAt(str.length() - 1) != File.separatorChar) {
                str = str + File.separatorChar;
            }
        } else {
            str = File.separator;
        }

        return str;
    }

}
