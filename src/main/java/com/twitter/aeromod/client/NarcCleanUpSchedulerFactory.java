package com.twitter.aeromod.client;

import unnamed.Provider3;
import unnamed.WorkScheduler;

public final class NarcCleanUpSchedulerFactory implements Provider3<NarcCleanUpWorker.NarcCleanUpScheduler> {
    /**
     * Each call builds a new scheduler, and each one enqueues the periodic cleanup job.
     */
    public static NarcCleanUpWorker.NarcCleanUpScheduler create(final WorkScheduler arg) {
        return new NarcCleanUpWorker.NarcCleanUpScheduler(arg);
    }
}
