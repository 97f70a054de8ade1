// Stand-in for ExoPlayer 2's com.google.android.exoplayer2.util.Util (no jar served), under its real name: the members that the app's copies of ExoPlayer classes call.
package com.google.android.exoplayer2.util;

import android.os.Build;

public final class Util {
    /** The device's API level. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    /** numerator / denominator, rounded up. */
    public static int ceilDivide(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }

    /** Throws the throwable as it is, checked or not. */
    public static void sneakyThrow(Throwable t) {
        Util.<RuntimeException>throwAs(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwAs(Throwable t) throws T {
        throw (T) t;
    }
}
