// Stand-in for Filament's utils Utils (native renderer, AAR only): there is no native library to load.
package com.google.android.filament.utils;

public final class Utils {
    private Utils() {}

    public static void init() {}
}
