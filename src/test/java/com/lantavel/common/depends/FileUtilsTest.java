/*
 * Checks that appendSeparator leaves exactly one trailing separator, and that
 * getFilesDirectory(null) falls back to the app files directory.
 */
package com.lantavel.common.depends;

import static org.junit.Assert.assertEquals;

import com.lantavel.common.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void appendSeparatorEndsWithOneSeparator() {
        assertEquals("a" + File.separator, FileUtils.appendSeparator("a"));
        assertEquals("a" + File.separator, FileUtils.appendSeparator("a" + File.separator));
        // An empty path becomes just the separator.
        assertEquals(File.separator, FileUtils.appendSeparator(""));
    }

    @Test
    public void filesDirectoryDefaultsToTheApp() {
        // The fallback needs AppContext to be initialised first.
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
        assertEquals(RuntimeEnvironment.getApplication().getFilesDir(), FileUtils.getFilesDirectory(null));
    }
}
