/*
 * Allows an upload when it is forced or when the stored interval, in seconds, has passed since the
 * last upload time; for example, 3600 requires 3,600,000 ms.
 */
package com.lantavel.common.depends;

import com.lantavel.common.utils.AppContext;

public class SwitchUtils {

    public static boolean apply(boolean force) {
        ConfigStore store = ConfigStore.getInstance(AppContext.getInstance().getContext());
        return force || System.currentTimeMillis() - store.getLastTime() >= store.getUploadInterval() * 1000L;
    }
}
