package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.work.WorkManager;

import com.sun.net.httpserver.HttpServer;
import com.twitter.aeromod.client.NarcCleanUpSchedulerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The app's start enqueues its jobs and WorkManager runs each: the log clean-up, the push check and the ad-free
 * domains' fetch, which fails here and leaves the stored list as it was. A second clean-up scheduler keeps the job
 * that is enqueued (KEEP), which runs again 8 hours on.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkInitializerTest {

    @Test
    public void startEnqueuesTheJobsAndEachRuns() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        List<String> calls = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            calls.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        System.setProperty(HttpApiOperation.API_URL_PROPERTY, "http://localhost:" + server.getAddress().getPort());
        File jobLog = new File(new File(ConfigProvider7.get().getLogDirectory(), "jobs"), "1.log");
        assertTrue(jobLog.getParentFile().mkdirs() && jobLog.createNewFile());
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        try {
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(jobLog.exists());
            assertFalse(app.getSharedPreferences("push_enabled_state", 0).getBoolean("system_push_enabled", true));
            assertTrue(calls.toString(), calls.stream().anyMatch(call -> call.contains("ad_free_article_domains")));
            assertEquals(0, app.getSharedPreferences("ad_free_articles", 0).getLong("last_updated_millis", 0));

            assertTrue(jobLog.createNewFile());
            NarcCleanUpSchedulerFactory.create(WorkManager.getInstance(app));
            shadowOf(Looper.getMainLooper()).idleFor(7, TimeUnit.HOURS);
            assertTrue(jobLog.exists());
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.HOURS);
            assertFalse(jobLog.exists());
        } finally {
            server.stop(0);
            System.clearProperty(HttpApiOperation.API_URL_PROPERTY);
        }
    }
}
