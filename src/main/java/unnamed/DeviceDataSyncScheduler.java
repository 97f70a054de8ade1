/*
 * Schedules a periodic background sync job and runs one-off syncs per user. The constructor
 * subscribes to account and broadcast events and ties disposal of that subscription to the given
 * completable. It then, on a background thread, cancels a poll alarm and enqueues the periodic
 * job. requestSync and pollUser both gate on tryAcquireSync and end in releaseSync, sharing the
 * in-flight set and the last-sync timestamps under the object lock. The periodic interval is the
 * smallest per-account interval, and it is stored in preferences to tell when the schedule must be
 * replaced.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.twitter.app.common.account.AeromodAccount;
import com.twitter.app.common.account.AppAccount;
import com.twitter.app.common.account.LoginAccountManager;
import com.twitter.client.AppBroadcastReceiver;
import com.twitter.client.sync.DeviceSyncWorker;
import com.twitter.util.user.UserIdentifier;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Schedules the periodic device data sync work and triggers syncs for single users. A user is synced at most
 * once per {@link #SYNC_CHECK_DELAY_MS} and never twice at the same time.
 */
public class DeviceDataSyncScheduler implements SyncScheduler {

    /**
     * One minute in milliseconds. tryAcquireSync requires strictly more than this to have passed
     * since the user's last finished sync.
     */
    static final long SYNC_CHECK_DELAY_MS = TimeUnit.MINUTES.toMillis(1L);

    private final WorkScheduler syncCoordinator;
    private final UserScopedLookup<Preferences> prefsProvider;
    private final LoginAccountManager accountProvider;
    private final SyncRequester syncRequester;
    /**
     * App-wide preferences holding the last scheduled recurrence interval. They are separate from
     * the per-user preferences from prefsProvider, which hold last_sync.
     */
    private final Preferences prefs;
    private final UserManager2 accountSource;
    private final SystemClock2 clock;
    /**
     * Read through getPushStatus to get a user's sync interval in minutes.
     */
    private final NotificationAccountSettingRepository intervalCalculator;
    private final UserScopedLookup<UserSettings> userSettingsProvider;
    /**
     * Checked in pollUser: when it reports available, poll-triggered syncs set includeAll to
     * false.
     */
    private final PlayServicesChecker featureSwitches;
    private final SyncPolicy syncPolicy;
    /**
     * Maps each user id to the time of its last finished sync.
     */
    private final HashMap<Long, Long> pollTimestamps = new HashMap<>(2);
    // User ids with a sync in progress
    private final Set<Long> inFlightUsers = new HashSet<>(2);

    public DeviceDataSyncScheduler(
            WorkScheduler syncCoordinator,
            SyncRequester syncRequester,
            UserManager2 accountSource,
            LoginAccountManager accountProvider,
            PlayServicesChecker featureSwitches,
            SyncPolicy syncPolicy,
            PreferenceProvider preferenceProvider,
            UserScopedLookup<Preferences> prefsProvider,
            UserScopedLookup<UserSettings> userSettingsProvider,
            SystemClock2 clock,
            NotificationAccountSettingRepository intervalCalculator,
            CompletableAction releaseCompletable,
            Context context) {

        this.syncCoordinator = syncCoordinator;
        this.syncRequester = syncRequester;
        this.accountSource = accountSource;
        this.accountProvider = accountProvider;
        this.featureSwitches = featureSwitches;
        this.syncPolicy = syncPolicy;

        // Fetched once here; scheduleDeviceSync reads and writes sync_check_recurrence_interval on
        // this same instance.
        this.prefs = preferenceProvider.getPreferences();
        this.prefsProvider = prefsProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.clock = clock;
        this.intervalCalculator = intervalCalculator;

        // The event subscription is disposed when releaseCompletable completes.
        DisposableSubscription subscription = createSubscription(accountSource, AppBroadcastReceiver.events());
        releaseCompletable.onCompleteRun(subscription::dispose);

        // Runs off the calling thread. initialize cancels the poll alarm before enqueueing the
        // periodic work.
        BackgroundExecutor.execute(() -> initialize(context));
    }

    /**
     * Looks up the PendingIntent with FLAG_NO_CREATE, so it never creates one and gets null when
     * none is registered. FLAG_IMMUTABLE is added only on API 23 and up, where the constant
     * exists.
     */
    private static void cancelDeviceSyncAlarm(Context context) {
        // Cancel the poll alarm if one is registered
        final int flags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ?
                PendingIntent.FLAG_NO_CREATE |
                      PendingIntent.FLAG_IMMUTABLE :
                PendingIntent.FLAG_NO_CREATE;
        PendingIntent service = PendingIntent.getService(
                context,
                0,
                new Intent()
                        .setComponent(new ComponentName(context, "com.twitter.aeromod.sync.TwitterDataSyncService"))
                        .setAction("on_poll_alarm_ev")
                        .setPackage(ApiHostProvider.packageName()),
                flags);
        if (service != null) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                alarmManager.cancel(service);
            }
        }
    }

    /**
     * Get the user's sync interval, in minutes.
     */
    private int getSyncIntervalMinutes(UserIdentifier userIdentifier) {
        UserSettings settings = userSettingsProvider.get(userIdentifier);
        // The result feeds both the minimum for the periodic schedule and pollUser's due check.
        return intervalCalculator.getPushStatus(userIdentifier, settings.getSettings());
    }

    // period since the last finished sync
    private long msSinceLastSync(long userId) {
        Long lastPoll = pollTimestamps.get(userId);
        // With no entry the last time is taken as 0, so the result is the clock's raw
        // elapsedRealtime value. A value of 90000 would pass the one-minute check, while 30000
        // would not.
        return clock.elapsedRealtime() - (lastPoll == null ? 0 : lastPoll);
    }

    private void initialize(Context context) throws Exception {
        cancelDeviceSyncAlarm(context);
        scheduleDeviceSync();
    }

    private void runSync(UserIdentifier userIdentifier, SyncOptions options) throws Exception {
        performSync(userIdentifier, options);
    }

    private void logSyncEvent(UserIdentifier userIdentifier, String node, boolean isImpression) {
        // Builds a client event under the app, sync, work_manager namespace with node as the last
        // part. It is logged as an impression only when isImpression is true.
        ClientEventLogBuilder event = (ClientEventLog) new ClientEventLog.Builder(userIdentifier).setEventNamespace("app", "", "sync", "work_manager", node).build();
        AbstractLogHandler.getInstance().log(userIdentifier, isImpression ? event.toImpression() : event);
    }

    /**
     * Marks the user as in-flight if no sync is running for it and the last one is old enough.
     */
    private synchronized boolean tryAcquireSync(UserIdentifier user) {
        final long id = user.getId();
        // The in-flight check and the age check run before add, so the user is added only when
        // both pass. Synchronization makes check and insert one step with respect to releaseSync.
        // For example, a user whose sync finished 45 seconds ago is refused even when not in
        // flight.
        return !inFlightUsers.contains(id) && msSinceLastSync(id) > SYNC_CHECK_DELAY_MS && inFlightUsers.add(id);
    }

    /**
     * Move user from in-flight list and optionally update last sync time.
     */
    private synchronized void releaseSync(UserIdentifier user, boolean updateSyncTime) {
        final long id = user.getId();
        if (updateSyncTime) {
            // A refused request releases with false, so it does not push back the next allowed
            // sync.
            pollTimestamps.put(id, clock.elapsedRealtime());
        }
        inFlightUsers.remove(id);
    }

    /**
     * Runs on the caller's thread. The finally block frees the in-flight slot and stamps the time
     * even when the sync throws, so the next try must still wait a minute.
     */
    private void performSync(final UserIdentifier ui, final SyncOptions options) {
        try {
            logSyncEvent(ui, "start_sync", true);
            syncRequester.sync(accountSource.getAccount(ui), options);
        } finally {
            releaseSync(ui, true);
        }
    }

    @Override
    public void requestSync(final UserIdentifier user, final SyncOptions options) {
        // When the account is missing or sync is disabled, the user is released without a
        // timestamp, so the refusal does not block later requests.
        if (tryAcquireSync(user)) {
            AppAccount account = (AeromodAccount) accountProvider.getAccount(user);
            if (account != null && syncPolicy.isSyncEnabled(account.getAccount())) {
                logSyncEvent(user, "app_triggered_sync", true);
                // The sync runs on a background thread, and performSync releases the user there
                // when it ends.
                BackgroundExecutor.execute(() -> runSync(user, options));
            } else {
                releaseSync(user, false);
            }
        }
    }

    @Override
    public void scheduleDeviceSync() {

        // The stored value is -1 when absent, which never equals a computed interval of at least
        // 15, so the first schedule is always a replace.
        final int lastInterval = prefs.getInt("sync_check_recurrence_interval", -1);
        int minInterval = Integer.MAX_VALUE;

        // Select the minimum interval from all of the application accounts
        for (UserIdentifier account : accountSource.getUserIdentifiers()) {
            // An empty account list leaves minInterval at Integer.MAX_VALUE, which sends control
            // to the cancel branch.
            minInterval = Math.min(minInterval, getSyncIntervalMinutes(account));
        }

        if (minInterval < Integer.MAX_VALUE) {
            // Minimum sync interval is 15 minutes
            final int interval = Math.max(15, minInterval);

            // If the interval has changed the schedule must be replaced
            final boolean replace = interval != lastInterval;

            // Random extra delay of up to one hour, never more than the interval
            long maxFlexDelay = Math.min(interval * 60_000L, 3_600_000L);
            // The delay is uniform in [0, maxFlexDelay). For a 30 minute interval the cap is
            // 1,800,000 ms; for 120 minutes it is 3,600,000 ms.
            long flexDelay = (long) (Math.random() * maxFlexDelay);

            // The initial delay is one full interval plus the flex delay, so with interval 15 the
            // first run comes 15 to 30 minutes after enqueueing. The builder gets the interval as
            // its period and a connected-network constraint.
            PeriodicSyncRequest syncWorker =
                    new PeriodicSyncRequest.Builder(DeviceSyncWorker.class, interval * 60_000L, TimeUnit.MILLISECONDS)
                            .setDelay(interval * 60_000L + flexDelay, TimeUnit.MILLISECONDS)
                            .setConstraints(new WorkConstraints.Builder().setRequiredNetwork(NetworkRequirement.CONNECTED).build())
                            .build();

            // The fixed name DeviceDataSync is what cancelByName in the else branch targets.
            syncCoordinator.enqueuePeriodic("DeviceDataSync", replace ? ReplacePolicy.REPLACE : ReplacePolicy.KEEP, syncWorker);

            if (replace) {
                // Written only on change and after enqueueing, so the next call compares against
                // the interval actually scheduled.
                prefs.edit().putInt("sync_check_recurrence_interval", interval).apply();
            }

        } else {
            // With no accounts, removing the stored interval makes the next schedule with accounts
            // count as a change.
            syncCoordinator.cancelByName("DeviceDataSync");
            prefs.edit().remove("sync_check_recurrence_interval").apply();
        }
    }

    /**
     * Poll user if necessary.
     *
     * @param user the user account to poll.
     */
    @Override
    public void pollUser(AeromodAccount user) {
        UserIdentifier ui = user.getUserId();
        if (tryAcquireSync(ui)) {
            logSyncEvent(ui, "poll_user", false);

            if (syncPolicy.isPollEnabled(user) && user.getToken() != null) {
                // The due check uses per-user preferences and currentTimeMillis, unlike the
                // in-flight gate, which uses elapsedRealtime. With a 30 minute interval a sync is
                // due once more than 29 minutes have passed since last_sync, and a missing
                // last_sync of 0 makes it due at once.
                Preferences prefs = prefsProvider.get(ui);
                // Sync interval converted from minutes to millis, less one minute.
                if (clock.currentTimeMillis() - prefs.getLong("last_sync", 0L)
                        > (getSyncIntervalMinutes(ui) * 60000L - 60000L)) {
                    logSyncEvent(ui, "poll_triggered_sync", false);

                    SyncOptions.Builder opt = new SyncOptions.Builder().setPollTriggered(true).setBackground(true);
                    // includeAll is set to false only when the checker is available; otherwise the
                    // builder's default stays.
                    if (featureSwitches.isAvailable()) {
                        opt.setIncludeAll(false);
                    }
                    // Runs synchronously. performSync already releases the user, so the early
                    // return skips the release below.
                    performSync(user.getUserId(), opt.build());
                    return;
                }
            }


            // Reached when polling is off, the token is null or the sync is not yet due; releases
            // without stamping the time.
            releaseSync(ui, false);
        }
    }

    /**
     * Passes this scheduler to SyncSubscriptions with the account source and the event stream. It
     * is called from the constructor after every field is assigned.
     */
    public DisposableSubscription createSubscription(UserManager2 provider, io.reactivex.Observable source) {
        final DeviceDataSyncScheduler scheduler = this;
        return SyncSubscriptions.createSubscriptions(scheduler, provider, source);
    }
}
