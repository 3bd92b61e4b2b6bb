/*
 * Tests ReportManager end to end. Reports become URL-encoded lines in .rpt files in the files
 * directory, and nothing is written when the master switch, the provider switch or the rate is
 * off. A queue built without a capacity must still deliver. Each test installs a new
 * KinfocConfigProvider as the base, and readReports polls the directory because writing happens on
 * background threads.
 */
package com.lantavel.common.kinfoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lantavel.common.depends.KinfocConfigProvider;
import com.lantavel.common.kinfoc.base.KinfocBase;
import com.lantavel.common.kinfoc.base.ReportQueueBuilder;
import com.lantavel.common.kinfoc.base.ResultCallback;
import com.lantavel.common.utils.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ReportManagerTest {

    private ReportManager manager;

    @Before
    public void setUp() {
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
        KinfocBase.setInstance(new KinfocConfigProvider());
        manager = ReportManager.getInstance();
    }

    /**
     * The lines of all report files in the files directory, sorted, once there are count of them
     * or millis have passed.
     */
    static List<String> readReports(int count, long millis) throws InterruptedException {
        // Polls every 20 ms until at least count lines exist or the deadline passes, and returns
        // whatever it found in either case. Sorting makes the result independent of write order.
        long deadline = System.currentTimeMillis() + millis;
        List<String> lines = new ArrayList<String>();
        while (System.currentTimeMillis() < deadline) {
            lines.clear();
            for (File file : RuntimeEnvironment.getApplication().getFilesDir().listFiles()) {
                if (file.getName().endsWith(".rpt")) {
                    // Each file is read whole and then split into lines.
                    lines.addAll(Arrays.asList(KinfocBase.getInstance().readFile(file).split("\n")));
                }
            }
            if (lines.size() >= count) {
                break;
            }
            Thread.sleep(20);
        }
        Collections.sort(lines);
        return lines;
    }

    @Test
    public void reportsEndAsLinesOfAReportFile() throws Exception {
        ReportState.setEnabled(true);
        // Calls with a null key or a null value are expected to produce no line, so only two lines
        // appear.
        manager.reportTypeOne(null, "ignored");
        manager.reportTypeOne("ignored", null);
        // The space in the value is expected as "+".
        manager.reportTypeOne("start", "a b");
        manager.reportTypeFour("click", "ok");

        assertEquals(Arrays.asList("type=1&key=start&value=a+b", "type=4&key=click&value=ok"),
                readReports(2, 5000));
    }

    @Test
    public void nothingIsWrittenWhenReportingIsOff() throws Exception {
        ReportState.setEnabled(false);
        // The master switch is off here.
        manager.reportTypeOne("master", "off");
        // Waits the full 500 ms, because no line ever appears.
        assertTrue(readReports(1, 500).isEmpty());

        ReportState.setEnabled(true);
        // The provider's switch is off while the master switch is on.
        KinfocBase.getInstance().setEnabled(false);
        manager.reportTypeOne("provider", "off");
        assertTrue(readReports(1, 500).isEmpty());

        KinfocBase.getInstance().setEnabled(true);
        // A rate of 0 makes every record sampled out.
        KinfocBase.getInstance().setString("rate", "0");
        manager.reportTypeFour("rate", "0");
        assertTrue(readReports(1, 500).isEmpty());
    }

    @Test
    public void aQueueBuiltWithoutCapacityStillDelivers() throws Exception {
        final CountDownLatch delivered = new CountDownLatch(1);
        // No capacity is set, so it is 0. ReportQueue must map 0 to an unbounded queue, because
        // LinkedBlockingQueue rejects a zero capacity.
        new ReportQueueBuilder<String>().setCallback(new ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                delivered.countDown();
            }
        }).build().add("item");
        assertTrue(delivered.await(5, TimeUnit.SECONDS));
    }
}
