package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Has no effect beyond touching a static field of the receiver class.
 */
public final class AlarmReceiverWarmupRunnable implements Runnable {
    @Override
    public final void run() {
        // Reading the field only forces the receiver class to load.
        int value = AlarmManagerSchedulerBroadcastReceiver.a;
    }
}
