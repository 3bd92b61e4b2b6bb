/*
 * Checks that records wait while Wi-Fi is required but unusable, or while the upload interval has
 * not elapsed. It then checks that running a ReportThread constructed with true writes both
 * waiting records.
 */
package com.lantavel.common.kinfoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lantavel.common.depends.KinfocConfigProvider;
import com.lantavel.common.kinfoc.base.KinfocBase;
import com.lantavel.common.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ReportThreadTest {

    @Test
    public void recordsWaitForWifiAndIntervalUntilForced() throws Exception {
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
        KinfocBase base = new KinfocConfigProvider();
        KinfocBase.setInstance(base);
        ReportManager manager = ReportManager.getInstance();
        ReportState.setEnabled(true);

        // Robolectric's Wi-Fi has no address
        base.setString("upload_on_wifi", "true");
        // With Wi-Fi required, the record stays in memory and no file appears within a second.
        manager.reportTypeOne("wifi", "1");
        assertTrue(ReportManagerTest.readReports(1, 1000).isEmpty());

        base.setString("upload_on_wifi", "false");
        // A 3600-second interval with the last upload set to now means the interval check fails.
        base.setString("upload_interval", "3600");
        base.setLastUploadTime(System.currentTimeMillis());
        manager.reportTypeOne("interval", "2");
        assertTrue(ReportManagerTest.readReports(1, 1000).isEmpty());

        // Runs on the test thread with true and must write both held records, which the sort puts
        // with "interval" before "wifi".
        new ReportThread(true).run();
        assertEquals(Arrays.asList("type=1&key=interval&value=2", "type=1&key=wifi&value=1"),
                ReportManagerTest.readReports(2, 5000));
    }
}
