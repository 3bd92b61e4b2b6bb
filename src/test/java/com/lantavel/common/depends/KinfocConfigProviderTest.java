/*
 * Tests KinfocConfigProvider against a Robolectric application. It checks that stored values are
 * seen by a second provider, that numeric settings are parsed from stored strings with defaults,
 * and that the cache directory, the channel and file reading all come from the app.
 */
package com.lantavel.common.depends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.lantavel.common.utils.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class KinfocConfigProviderTest {

    private Application app;
    private KinfocConfigProvider provider;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Initialised before each test so that anything reading AppContext gets the Robolectric
        // application.
        AppContext.getInstance().init(app);
        provider = new KinfocConfigProvider();
    }

    @Test
    public void settingsSurviveANewProvider() {
        provider.setLastUploadTime(1234L);
        provider.setString("name", "value");
        assertTrue(provider.isUploadEnabled());
        provider.setEnabled(false);

        // A fresh provider must read the values stored through the first one.
        KinfocConfigProvider other = new KinfocConfigProvider();
        assertEquals(1234L, other.getLastUploadTime());
        assertEquals("value", other.getString("name"));
        assertFalse(other.isEnabled());
        // isUploadEnabled follows setEnabled(false).
        assertFalse(other.isUploadEnabled());
    }

    @Test
    public void typedValuesAreReadFromStrings() {
        // These are the defaults before any string is stored: rate 1.0, channel 0, index 3 falling
        // back to the given 7, and interval 0.
        assertEquals(1.0, provider.getRate(), 0);
        assertEquals(0, provider.getChannelId());
        assertEquals(7, provider.getIntValue(3, 7));
        assertEquals(0, provider.getUploadInterval());

        // Raw strings are stored under the keys that ReportSettings and ConfigStore read, such as
        // "int_3" for index 3.
        provider.setString("rate", "0.25");
        provider.setString("channel_id", "12");
        provider.setString("int_3", "9");
        provider.setString("upload_interval", "60");
        assertEquals(0.25, provider.getRate(), 0);
        assertEquals(12, provider.getChannelId());
        assertEquals(9, provider.getIntValue(3, 7));
        assertEquals(9, provider.getIntValue(3));
        assertEquals(60, provider.getUploadInterval());
    }

    @Test
    public void filesAndChannelComeFromTheApp() throws Exception {
        // The cache directory is the app's files directory.
        assertEquals(app.getFilesDir(), provider.getCacheDir());

        assertNull(provider.getChannel());
        Bundle metaData = new Bundle();
        metaData.putString("CHANNEL", "store");
        // Puts CHANNEL meta-data into the shadow package info so that the provider can read it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        assertEquals("store", provider.getChannel());

        File file = new File(provider.getCacheDir(), "note.txt");
        FileOutputStream out = new FileOutputStream(file);
        // Mixed Chinese and ASCII text checks that reading decodes UTF-8.
        out.write("第一行\nline".getBytes("UTF-8"));
        out.close();
        assertEquals("第一行\nline", provider.readFile(file));
        // A missing file reads as null instead of throwing.
        assertNull(provider.readFile(new File(provider.getCacheDir(), "missing.txt")));
    }
}
