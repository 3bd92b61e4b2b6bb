/*
 * Loads a native library once through a shared singleton. It prefers a NativeLibrary that reports
 * itself present and otherwise falls back to System.loadLibrary.
 */
package com.lantavel.common.depends;

public class NativeLoader {

    private static NativeLoader INSTANCE = new NativeLoader();
    private NativeLibrary nativeLib = null;
    private boolean loaded = false;

    public static NativeLoader getInstance() {
        return INSTANCE;
    }


    public void loadLibrary(String name) {
        boolean native_library_present = false;

        // Once loaded, later calls do nothing unless the kept NativeLibrary says it is no longer
        // loaded; the name argument is then ignored.
        if (!loaded || (nativeLib != null && !nativeLib.isLoaded())) {
            loaded = false;
            nativeLib = new NativeLibrary(name);

            if (!nativeLib.isPresent()) {
                System.loadLibrary(name);
            } else {
                native_library_present = true;
            }

            loaded = true;
            nativeLib.release();

            if (!native_library_present) {
                nativeLib = null;
            }

        }
    }



}
