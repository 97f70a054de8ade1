package com.twitter.notification.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.TimeUnit;

/** The daily check, enqueued as its scheduler builds it, records that the system blocks the app's notifications. */
@RunWith(RobolectricTestRunner.class)
public class CheckSystemPushEnabledWorkerTest {

    @Test
    public void recordsThatPushIsOff() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // A one-element array lets the anonymous WorkManager hand the captured request back to the
        // test.
        PeriodicWorkRequest[] enqueued = new PeriodicWorkRequest[1];
        // Constructing the Scheduler is enough to enqueue the request; the override checks the
        // unique name and keeps the request.
        new CheckSystemPushEnabledWorker.Scheduler(new WorkManager() {
            @Override
            public Operation enqueueUniquePeriodicWork(String name, ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest work) {
                assertEquals("CheckSystemPushEnabled", name);
                enqueued[0] = work;
                return new Operation() { };
            }
        });
        // The period is one day, 86,400,000 ms.
        assertEquals(TimeUnit.DAYS.toMillis(1), enqueued[0].getIntervalMillis());

        // The worker is built through its (Context, WorkerParameters) constructor, using the
        // captured request's id, input data and tags and a run attempt count of 0.
        ListenableWorker worker = enqueued[0].getWorkerClass().getConstructor(Context.class, WorkerParameters.class).newInstance(app,
                new WorkerParameters(enqueued[0].getId(), enqueued[0].getInputData(), enqueued[0].getTags(), 0));
        // startWork returns a future; waiting on it for up to 10 seconds makes a worker that never
        // completes fail instead of hanging the test.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get(10, TimeUnit.SECONDS));
        // The read defaults to true, so only a stored false passes.
        assertFalse(app.getSharedPreferences("push_enabled_state", Context.MODE_PRIVATE).getBoolean("system_push_enabled", true));
    }
}
