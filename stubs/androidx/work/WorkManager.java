// Stand-in for AndroidX work (androidx.work:work-runtime): WorkManager, which runs work requests; only what callers call.
package androidx.work;

public abstract class WorkManager {
    /** Enqueues periodic work under a unique name; policy says what happens when work of that name is already enqueued. */
    public abstract Operation enqueueUniquePeriodicWork(String uniqueWorkName, ExistingPeriodicWorkPolicy existingPeriodicWorkPolicy,
            PeriodicWorkRequest periodicWork);
}
