/*
 * Supplies the cleanup scheduler from a WorkManager. The scheduler's constructor enqueues the
 * periodic job, so each create call enqueues it.
 */
package com.twitter.aeromod.client;

import androidx.work.WorkManager;

import unnamed.Provider3;

public final class NarcCleanUpSchedulerFactory implements Provider3<NarcCleanUpWorker.NarcCleanUpScheduler> {
    public static NarcCleanUpWorker.NarcCleanUpScheduler create(final WorkManager arg) {
        return new NarcCleanUpWorker.NarcCleanUpScheduler(arg);
    }
}
