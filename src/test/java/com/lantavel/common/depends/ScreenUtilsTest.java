/*
 * Checks screen metrics on a 400x800 dp hdpi configuration, where a density of 1.5 gives 600x1200
 * pixels.
 */
package com.lantavel.common.depends;

import static org.junit.Assert.assertEquals;

import com.lantavel.common.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScreenUtilsTest {

    @Test
    @Config(qualifiers = "w400dp-h800dp-hdpi")
    public void sizesFollowTheDisplayMetrics() {
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());

        assertEquals(600, ScreenUtils.getScreenWidth());
        assertEquals(1200, ScreenUtils.getScreenHeight());
        // 10 dp times 1.5 gives 15 px.
        assertEquals(15, ScreenUtils.toPixelSize(10));
        assertEquals(1200f / 1080f, ScreenUtils.getWidthRatio(), 0.0001f);
        assertEquals(1.25f, ScreenUtils.getHeightRatio(), 0.0001f);
    }
}
