package com.twitter.aeromod.client;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import unnamed.ConfigProvider;
import unnamed.ConflictPolicy;
import unnamed.JobConstraints;
import unnamed.NarcLogCleaner;
import unnamed.PeriodicJobRequest;
import unnamed.WorkScheduler;

public class NarcCleanUpWorker extends Worker {
   public NarcCleanUpWorker(Context context, WorkerParameters params) {
      super(context, params);
   }

   /**
    * Ignores what the cleaner did; every call that doesn't throw returns the same Result.c().
    */
   @Override
   public Result doWork() {
      NarcLogCleaner.clean(this.getApplicationContext(),
            "jobs",
            ConfigProvider.get().getLogDirectory());
      return Result.c();
   }

   public static class NarcCleanUpScheduler {
      /**
       * Constructing this enqueues the job. Interval is 8 days in ms over 24: 691,200,000 / 24 =
       * 28,800,000 ms, which is 8 hours.
       */
      NarcCleanUpScheduler(WorkScheduler manager) {
         // Runs every 8 hours, only while charging.
         manager.enqueuePeriodic(
               "NarcLogsCleanUpJob",
               ConflictPolicy.KEEP,
               new PeriodicJobRequest.Builder(
                     NarcCleanUpWorker.class,
                     TimeUnit.DAYS.toMillis(8) / 24,
                     TimeUnit.MILLISECONDS
               )
                     .setConstraints(
                           new JobConstraints.Builder()
                                 .setRequiresCharging(true)
                                 .build()
                     ).build()
         );
      }
   }
}
