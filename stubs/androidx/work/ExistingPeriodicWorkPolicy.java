// Stand-in for AndroidX work (androidx.work:work-runtime): ExistingPeriodicWorkPolicy, what enqueuing a periodic work of a taken name does.
package androidx.work;

public enum ExistingPeriodicWorkPolicy {
    REPLACE, KEEP, UPDATE, CANCEL_AND_REENQUEUE
}
