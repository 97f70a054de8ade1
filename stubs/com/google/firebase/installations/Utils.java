// Stand-in for Firebase Installations' timing utilities (AAR only).
package com.google.firebase.installations;

import java.util.Random;

public final class Utils {
    private static Utils instance;
    private final Random random = new Random();

    private Utils() {}

    /** The shared instance. */
    public static synchronized Utils getInstance() {
        if (instance == null) instance = new Utils();
        return instance;
    }

    /** The current time in milliseconds. */
    public long currentTimeInMillis() { return System.currentTimeMillis(); }

    /** A random delay of up to a second, so clients don't retry at the same moment. */
    public long getRandomDelayForSyncPrevention() { return (long) random.nextInt(1001); }
}
