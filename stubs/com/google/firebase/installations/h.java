// Stand-in for Firebase Installations' timing utilities, under the machine name its callers use (AAR only).
package com.google.firebase.installations;

import java.util.Random;

public final class h {
    private static h instance;
    private final Random random = new Random();

    private h() {}

    /** The shared instance. */
    public static synchronized h c() {
        if (instance == null) instance = new h();
        return instance;
    }

    /** The current time in milliseconds. */
    public long a() { return System.currentTimeMillis(); }

    /** A random delay of up to a second, so clients don't retry at the same moment. */
    public long e() { return (long) random.nextInt(1001); }
}
