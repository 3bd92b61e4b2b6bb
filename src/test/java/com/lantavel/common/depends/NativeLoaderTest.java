/*
 * Checks that NativeLoader throws UnsatisfiedLinkError when the library is neither in the files
 * directory nor on the system path, and that it loads the library once a file is placed in the
 * files directory.
 */
package com.lantavel.common.depends;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lantavel.common.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class NativeLoaderTest {

    @Test
    public void loadsFromTheFilesDirectoryElseFromTheSystem() throws Exception {
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
        try {
            // No file has been copied yet, so loading must fail.
            NativeLoader.getInstance().loadLibrary("kcmutil");
            fail("no kcmutil anywhere");
        } catch (UnsatisfiedLinkError e) {
            // System.loadLibrary found none
        }

        File zlib = null;
        for (File dir : new File("/usr/lib").listFiles()) {
            if (dir.getName().endsWith("-linux-gnu") && new File(dir, "libz.so.1").exists()) {
                zlib = new File(dir, "libz.so.1");
            }
        }
        File copy = new File(FileUtils.getFilesDirectory(null), System.mapLibraryName("kcmutil"));
        // The file is copied under the mapped name, such as libkcmutil.so on Linux, which is the
        // path NativeLibrary checks.
        Files.copy(zlib.toPath(), copy.toPath());
        NativeLoader.getInstance().loadLibrary("kcmutil");
        // isPresent loads the file again with System.load and returns true because the file now
        // exists.
        assertTrue(new NativeLibrary("kcmutil").isPresent());
    }
}
