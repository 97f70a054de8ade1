/*
 * Helpers for per-user settings sync: turning sync on and checking it, building the device id, and
 * enqueuing each logged-in user's pending settings upload once it is due. The static
 * syncInProgress flag guards sendPendingUploads, which reads each user's stored settings through
 * pendingStore.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SessionSyncUtils {
    private static final AtomicBoolean syncInProgress = new AtomicBoolean(false);
    private static final NotificationSettingsLoader pendingStore = new NotificationSettingsLoader();

    public static void setSyncEnabled(UserIdentifier identifier) {
        ViewModel.get(identifier).setEnabled(true);
    }

    public static String getUniqueDeviceId() {
        String deviceId = LocaleUtils.getDeviceId();
        // An empty id is reported and a refresh is requested, yet this call carries on with the id
        // it already read.
        if (StringUtilsKt.isNullOrEmpty(deviceId)) {
            ErrorReporter.report(new IllegalStateException("UDID is null"));
            UdidManager.get().refresh();
        }

        if (ConfigProvider7.get().isEnabled()) {
            deviceId = deviceId + "-" + ApiHostProvider.get();
        }

        return deviceId;
    }

    public static boolean isSyncEnabled(UserIdentifier identifier) {
        // Requires both the global switch and the user's own flag.
        return TimelineProvider2.get().isEnabled() && ViewModel.get(identifier).isEnabled();
    }

    public static void sendPendingUploads(Context context, String source) {
        // A call made while another send is running returns at once without sending, and the
        // finally block clears the flag even when a send throws.
        if (syncInProgress.compareAndSet(false, true)) {
            try {
                Context applicationContext = context.getApplicationContext();
                Iterator<UserIdentifier> iterator = UserIdentifier.getAllCurrentlyLoggedIn().iterator();

                while (iterator.hasNext()) {
                    UserIdentifier identifier = iterator.next();
                    ViewModel viewModel = ViewModel.get(identifier);
                    PendingSettings settings = (PendingSettings) pendingStore.loadSettings(identifier).getValue();
                    // A user's settings go out only when sendAfter is at or before the current
                    // time, so a value equal to now already counts as due.
                    if (viewModel.isEnabled() && isDueForSend(settings)) {
                        SettingsUploadRequest.create(applicationContext, identifier, settings.key, settings.value, source).enqueue();
                    }
                }
            } finally {
                syncInProgress.set(false);
            }
        }
    }

    private static boolean isDueForSend(PendingSettings settings) {
        long now = Clock3.currentTimeMillis();
        return settings.sendAfter <= now;
    }
}
