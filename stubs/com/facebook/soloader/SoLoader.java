// Stand-in for Facebook's SoLoader (served only as an AAR): hands native library loading on to the system loader.
package com.facebook.soloader;

import android.content.Context;

public final class SoLoader {
    private static Context applicationContext;

    private SoLoader() {}

    public static void init(Context context, boolean nativeExopackage) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean loadLibrary(String shortName) {
        return loadLibrary(shortName, 0);
    }

    /** Loads lib{shortName}.so through System.loadLibrary; UnsatisfiedLinkError when the machine lacks it. */
    public static boolean loadLibrary(String shortName, int loadFlags) {
        System.loadLibrary(shortName);
        return true;
    }
}
