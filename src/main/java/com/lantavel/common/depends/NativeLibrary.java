/*
 * Loads a native library by its platform file name from the app files directory and records
 * whether that load has happened.
 */
package com.lantavel.common.depends;

import java.io.File;

public class NativeLibrary {

    private final String name;
    private File libFile = null;
    private boolean loaded = false;

    public NativeLibrary(String name) {
        this.name = name;
    }

    public String getLibName() {
        return System.mapLibraryName(name);
    }

    public String getLibPath() {
        // For example, name "kcmutil" on Android or Linux maps to "libkcmutil.so", which is
        // appended to the files path.
        return FileUtils.appendSeparator(FileUtils.getFilesDirectory(null).getPath()) + getLibName();
    }

    /**
     * When the file exists, this loads it with System.load and sets loaded. A missing file returns
     * false and leaves loaded unchanged.
     */
    public boolean isPresent() {
        libFile = new File(getLibPath());
        if (!libFile.exists()) {
            return false;
        }
        System.load(libFile.getPath());
        loaded = true;
        return true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Clears only the file reference; loaded keeps its value.
     */
    public void release() {
        libFile = null;
    }
}
