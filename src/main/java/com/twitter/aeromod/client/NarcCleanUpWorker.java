/*
 * Runs a background cleanup of log data. The worker hands the application context, the string
 * "jobs" and the configured log directory to the log cleaner. The nested scheduler registers the
 * worker as named periodic work when it is constructed.
 */
package com.twitter.aeromod.client;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import unnamed.ConfigProvider7;
import unnamed.NarcLogCleaner;

public class NarcCleanUpWorker extends Worker {
   public NarcCleanUpWorker(Context context, WorkerParameters params) {
      super(context, params);
   }

   /**
    * Ignores what the cleaner did; every call that doesn't throw returns the same Result.success().
    */
   @Override
   public Result doWork() {
      NarcLogCleaner.clean(this.getApplicationContext(),
            "jobs",
            ConfigProvider7.get().getLogDirectory());
      return Result.success();
   }

   public static class NarcCleanUpScheduler {
      /**
       * KEEP leaves an already queued job of the same name in place, so building the scheduler
       * again doesn't reset its timing. The interval is 8 days in milliseconds divided by 24:
       * 691,200,000 / 24 = 28,800,000 ms.
       */
      NarcCleanUpScheduler(WorkManager manager) {
         // Runs every 8 hours, only while charging.
         manager.enqueueUniquePeriodicWork(
               "NarcLogsCleanUpJob",
               ExistingPeriodicWorkPolicy.KEEP,
               new PeriodicWorkRequest.Builder(
                     NarcCleanUpWorker.class,
                     TimeUnit.DAYS.toMillis(8) / 24,
                     TimeUnit.MILLISECONDS
               )
                     .setConstraints(
                           new Constraints.Builder()
                                 .setRequiresCharging(true)
                                 .build()
                     ).build()
         );
      }
   }
}
