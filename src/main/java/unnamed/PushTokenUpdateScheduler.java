/*
 * Schedules a single named push token update job, or cancels it when PlayServicesChecker reports
 * unavailable.
 */
package unnamed;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.twitter.notification.PushTokenUpdateWorker;

import java.util.concurrent.TimeUnit;

public class PushTokenUpdateScheduler {
    private final PlayServicesChecker session;
    private final WorkManager workManager;

    public PushTokenUpdateScheduler(PlayServicesChecker unauthorizedSession, WorkManager workManager) {
        this.session = unauthorizedSession;
        this.workManager = workManager;
    }

    public void schedule(long delay) {
        if (this.session.isAvailable()) {
            // KEEP leaves an already queued job with this name in place, so a new delay does not
            // replace it. The job waits for a connected network.
            this.workManager.enqueueUniqueWork("PushTokenUpdateJob", ExistingWorkPolicy.KEEP, new OneTimeWorkRequest.Builder(PushTokenUpdateWorker.class).setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).setInitialDelay(delay, TimeUnit.MILLISECONDS).build());
            return;
        }
        this.workManager.cancelUniqueWork("PushTokenUpdateJob");
    }

    /**
     * 600000 ms is a 10 minute delay.
     */
    public void scheduleShort() {
        schedule(600000);
    }
    
    /**
     * 21600000 ms is a 6 hour delay.
     */
    public void scheduleLong() {
        schedule(21600000);
    }
}
