// Stand-in for AndroidX work (androidx.work:work-runtime): ExistingWorkPolicy, what enqueuing a one-time work of a taken name does.
package androidx.work;

public enum ExistingWorkPolicy {
    REPLACE, KEEP, APPEND, APPEND_OR_REPLACE
}
