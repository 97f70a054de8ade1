/*
 * Runs the app's start-up jobs under Robolectric, with a rule standing in for the API. The rule
 * records each request's URI and body and answers with the chosen status and one domain. Time is
 * advanced on the main looper so WorkManager runs both immediate and delayed jobs. The outcomes
 * are then read from files, preferences and the recorded calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.twitter.aeromod.client.NarcCleanUpSchedulerFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The app's start enqueues its jobs and WorkManager runs each: the log clean-up, the push check, the ad-free domains'
 * fetch (a failed one leaves the stored list as it was) and, 10 minutes on, the push token's registration. A second
 * clean-up scheduler keeps the job that is enqueued (KEEP), which runs again 8 hours on.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkInitializerTest {
    /**
     * The request lambda appends and the test reads; copy-on-write lets the test iterate while
     * appends happen.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * volatile, so a status set by the test is seen by the request lambda on whatever thread it
     * runs.
     */
    private volatile int status = 200;

    @Rule
    public final ApiStandIn api = new ApiStandIn((method, uri, body) -> {
        calls.add(uri + " " + body);
        return new ApiStandIn.Reply(status, "{\"data\":{\"domains\":[\"news.example\"]}}");
    });

    @Test
    public void startEnqueuesTheJobsAndEachRuns() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File jobLog = new File(new File(ConfigProvider7.get().getLogDirectory(), "jobs"), "1.log");
        // A stale log file for the clean-up job to delete; both mkdirs and createNewFile must
        // succeed.
        assertTrue(jobLog.getParentFile().mkdirs() && jobLog.createNewFile());
        // With notifications off, the push check is expected to store false under the system-push
        // key.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(jobLog.exists());
        assertFalse(app.getSharedPreferences("push_enabled_state", 0).getBoolean("system_push_enabled", true));
        assertEquals(Set.of("news.example"), app.getSharedPreferences("ad_free_articles", 0).getStringSet("domains", null));
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MINUTES);
        // The recorded body must carry the same messaging token the test reads back here.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertTrue(calls.toString(), calls.stream().anyMatch(call -> call.startsWith("/1.1/notifications/settings/login.json ")
                && call.contains("\"primary_device\":{\"token\":\"" + token + "\"}")));

        assertTrue(jobLog.createNewFile());
        NarcCleanUpSchedulerFactory.create(WorkManager.getInstance(app));
        // The second scheduler keeps the existing job, so at 7 hours the new log file is still
        // there. The next hour reaches the 8-hour repeat, which deletes it.
        shadowOf(Looper.getMainLooper()).idleFor(7, TimeUnit.HOURS);
        assertTrue(jobLog.exists());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.HOURS);
        assertFalse(jobLog.exists());
    }

    @Test
    public void aFailedFetchStoresNoDomains() {
        status = 500;
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.toString(), calls.stream().anyMatch(call -> call.contains("ad_free_article_domains")));
        // A zero timestamp means nothing was stored after the failed 500 reply.
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("ad_free_articles", 0).getLong("last_updated_millis", 0));
    }
}
