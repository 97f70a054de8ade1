/*
 * Creates a "jobs" folder and an "app" folder under the configured log directory, each holding one
 * empty file. The test then runs the clean-up worker once through startWork, waiting at most ten
 * seconds, and checks that it reports success, that the jobs file is gone and that the other file
 * is still there.
 */
package com.twitter.aeromod.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import unnamed.ConfigProvider7;

/** The clean-up work removes the jobs' request log files from the app's log folder and leaves other logs. */
@RunWith(RobolectricTestRunner.class)
public class NarcCleanUpWorkerTest {

    @Test
    public void removesTheJobsLogs() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File jobs = new File(ConfigProvider7.get().getLogDirectory(), "jobs");
        File other = new File(ConfigProvider7.get().getLogDirectory(), "app");
        // mkdirs returns false when a folder already exists, so this check also requires both
        // folders to be new.
        assertTrue(jobs.mkdirs() && other.mkdirs());
        File jobLog = new File(jobs, "1.log");
        File otherLog = new File(other, "1.log");
        assertTrue(jobLog.createNewFile() && otherLog.createNewFile());

        // The worker gets empty input data and no tags. get() blocks on the returned future and
        // throws a TimeoutException if the work has not finished within ten seconds.
        ListenableWorker.Result result = new NarcCleanUpWorker(app,
                new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptySet(), 0)).startWork().get(10, TimeUnit.SECONDS);

        assertEquals(ListenableWorker.Result.success(), result);
        assertFalse(jobLog.exists());
        assertTrue(otherLog.exists());
    }
}
