/*
 * Collects, for every logged-in user, a report of each permission type: its device permission
 * state, whether the matching in-app feature is on, some metadata and, for push notifications, the
 * settings of every notification channel. The list is compared with the snapshot stored after the
 * last successful upload, together with the OS release and app version, in a per-user "spud"
 * preference store. Only when something differs is the list converted to logs and sent; the
 * snapshot is rewritten only if that request succeeds. A client event records success or failure,
 * and the job then schedules its next run.
 */
package com.twitter.permissions;

import android.app.NotificationChannel;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.twitter.notification.channel.di.NotificationsSubsystemChannelObjectSubgraph;
import com.twitter.notification.push.di.PushNotificationsApplicationObjectSubgraph;
import com.twitter.notifications.settings.persistence.MissingSettingsDataException;
import com.twitter.util.di.app.ApplicationGraph;
import com.twitter.util.user.UserIdentifier;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppInfo;
import unnamed.BaseLogEvent;
import unnamed.ClientEventLog;
import unnamed.CollectionUtils;
import unnamed.ContactsSyncSettings;
import unnamed.DeviceInfo;
import unnamed.EmptyMap;
import unnamed.EventNamespace;
import unnamed.EventReporter;
import unnamed.FeatureState;
import unnamed.LogEvent;
import unnamed.NonNullable;
import unnamed.NotificationChannelState;
import unnamed.NotificationPreferences;
import unnamed.ObjectGraphs;
import unnamed.PermissionManager;
import unnamed.PermissionReport;
import unnamed.PermissionReportingScheduler;
import unnamed.PermissionState;
import unnamed.PermissionStateCollector;
import unnamed.PermissionStateLog;
import unnamed.PermissionStateRequest;
import unnamed.PermissionType;
import unnamed.ReadOnlyList;
import unnamed.ReadOnlyMap;
import unnamed.TimeSource;
import unnamed.TimeSources;
import unnamed.UserFeatureSettings;
import unnamed.UserInfo;
import unnamed.UserPreferences;
import unnamed.WorkScheduling;

/**
 * WorkManager worker that does all of its work synchronously in doWork on a background thread.
 */
public class PermissionReportingWorker extends Worker {

    public PermissionReportingWorker(@NonNullable Context context, @NonNullable WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    /**
     * Logs a client event in the "settings" namespace with "permission_state_update" as one
     * component and the given result, such as "success" or "failure", as the last one, reported
     * under the given user.
     */
    public static void sendPermissionStateUpdate(@NonNullable UserIdentifier userIdentifier, @NonNullable String result) {
        EventReporter<LogEvent> reporter = EventReporter.getInstance();
        BaseLogEvent event = new ClientEventLog();
        event.eventNamespace = EventNamespace.Companion.create("settings", "", "", "permission_state_update", result).toString();
        reporter.report(userIdentifier, event);
    }

    /**
     * Every path ends by rescheduling and returning Success, so a failed upload never triggers a
     * WorkManager retry; the unchanged snapshot makes the next scheduled run try again instead.
     */
    @Override
    @NonNullable
    public final ListenableWorker.Result doWork() {
        Context applicationContext = getApplicationContext();
        Object clientName = PermissionStateCollector.CLIENT_NAME;
        // One collector is shared by all users; its channel repository, notification settings,
        // client info and app info are read directly further down.
        PermissionStateCollector permissionChecker = new PermissionStateCollector(PermissionManager.getInstance(), AppInfo.get(), DeviceInfo.get(), ((NotificationsSubsystemChannelObjectSubgraph) ObjectGraphs.get(ApplicationGraph.Companion, NotificationsSubsystemChannelObjectSubgraph.class)).getNotificationChannelsRepository(), PushNotificationsApplicationObjectSubgraph.get().getPushSettingsProvider());
        // Users are handled one after another, and a failed upload for one user does not stop the
        // others from being processed.
        for (UserIdentifier userIdentifier : UserIdentifier.getAllCurrentlyLoggedIn()) {
            ReadOnlyList.Builder reportsBuilder = ReadOnlyList.builder();
            // LinkedHashMap keeps channels in the order the channel manager returns them, keyed by
            // channel id, so a repeated id would keep only the last channel.
            Map<String, NotificationChannelState> channelStates = new LinkedHashMap<>();
            Iterator iterator = permissionChecker.channelsRepository.channelManager.getChannels(userIdentifier).iterator();
            while (iterator.hasNext()) {
                NotificationChannel channel = (NotificationChannel) iterator.next();
                String id = channel.getId();
                NotificationChannelState.Serializer serializer = NotificationChannelState.SERIALIZER;
                NotificationChannelState.Builder channelBuilder = new NotificationChannelState.Builder();
                channelBuilder.name = channel.getName().toString();
                // Importance 0 is the platform's "none" level, so a channel counts as enabled at
                // any other importance.
                channelBuilder.enabled = channel.getImportance() != 0;
                channelBuilder.importance = channel.getImportance();
                channelBuilder.canBypassDnd = channel.canBypassDnd();
                // Map the platform's secret (-1) and no-override (-1000) visibilities to report values
                int lockscreenVisibility = channel.getLockscreenVisibility();
                // For example, -1000 becomes 3 and -1 becomes 2, while other values such as 0 or 1
                // are copied unchanged.
                if (lockscreenVisibility == -1) {
                    lockscreenVisibility = 2;
                } else if (lockscreenVisibility == -1000) {
                    lockscreenVisibility = 3;
                }
                if (lockscreenVisibility == -1) {
                    channelBuilder.lockscreenVisibility = 2;
                }
                channelBuilder.lockscreenVisibility = lockscreenVisibility;
                Uri sound = channel.getSound();
                // A channel without a sound keeps a null sound string rather than an empty one.
                channelBuilder.sound = sound != null ? sound.toString() : null;
                channelBuilder.showLights = channel.shouldShowLights();
                channelBuilder.lightColor = channel.getLightColor();
                channelBuilder.vibrationPattern = channel.getVibrationPattern();
                channelBuilder.shouldVibrate = channel.shouldVibrate();
                channelBuilder.canShowBadge = channel.canShowBadge();
                channelBuilder.group = channel.getGroup();
                channelStates.put(id, (NotificationChannelState) channelBuilder.build());
            }
            // Read-only copy of the channel map; it is attached only to the push notification
            // report.
            Map channelsById = CollectionUtils.toReadOnlyMap(channelStates);
            PermissionType pushNotification = PermissionType.PUSH_NOTIFICATION;
            // One report is built for each PermissionType in enum order, and the ordinal picks how
            // the feature state and metadata are found.
            for (PermissionType type : PermissionType.values()) {
                // Only the type is passed, so this state is the same for every user on the device.
                PermissionState state = permissionChecker.getPermissionState(type);
                int ordinal = type.ordinal();
                FeatureState featureState = FeatureState.On;
                // Contacts sync: a missing opt-in key gives Undetermined, a present key with the
                // user opted out gives Off, and otherwise the state stays On.
                if (ordinal == 0) {
                    ContactsSyncSettings contactsSync = ContactsSyncSettings.forUser(userIdentifier);
                    if (!contactsSync.preferences.contains("pref_contacts_live_sync_opt_in")) {
                        featureState = FeatureState.Undetermined;
                    } else if (contactsSync.isOptedOut()) {
                        featureState = FeatureState.Off;
                    }
                } else if (ordinal == 1) {
                    if (!UserFeatureSettings.forUser(userIdentifier).isEnabled()) {
                        featureState = FeatureState.Off;
                    }
                } else if (ordinal == 2) {
                    if (!NotificationPreferences.forUser(userIdentifier).isEnabled()) {
                        featureState = FeatureState.Off;
                    }
                } else {
                    featureState = FeatureState.NotApplicable;
                }
                Map metadata;
                if (ordinal == 0) {
                    ReadOnlyMap.Builder metadataBuilder = ReadOnlyMap.builder();
                    ContactsSyncSettings contactsSync = ContactsSyncSettings.forUser(userIdentifier);
                    // A sync state of "on" or "off" is added only for users who have not opted
                    // out.
                    if (!contactsSync.isOptedOut()) {
                        metadataBuilder.put("syncState", contactsSync.isSyncEnabled() ? "on" : "off");
                    }
                    // When the contacts permission is Off, the manager's integer request state for
                    // READ_CONTACTS is turned into a label through the REQUEST_STATES table.
                    if (permissionChecker.getPermissionState(type) == PermissionState.Off) {
                        int requestState = PermissionManager.getInstance().getRequestState("android.permission.READ_CONTACTS");
                        metadataBuilder.put("last_request_state", (String) PermissionStateCollector.REQUEST_STATES.get(requestState));
                    }
                    metadata = (Map) metadataBuilder.build();
                } else if (ordinal == 2) {
                    // If stored notification settings are missing, the report gets empty metadata
                    // instead of failing the whole job.
                    try {
                        ReadOnlyMap.Builder metadataBuilder = ReadOnlyMap.builder();
                        metadataBuilder.putAll(permissionChecker.notificationSettings.getSettingsMap(userIdentifier));
                        metadata = (Map) metadataBuilder.build();
                    } catch (MissingSettingsDataException e) {
                        metadata = EmptyMap.INSTANCE;
                    }
                } else {
                    metadata = EmptyMap.INSTANCE;
                }
                // Only the push notification report carries channel data; every other type gets an
                // empty map.
                Map channels = type == pushNotification ? channelsById : EmptyMap.INSTANCE;
                reportsBuilder.add(new PermissionReport(type, state, featureState, metadata, channels));
            }
            List<PermissionReport> stateList = (List<PermissionReport>) reportsBuilder.build();
            UserPreferences spudPrefsForUser = UserPreferences.Companion.forUser(userIdentifier, "spud");
            AppInfo appInfo = AppInfo.get();
            // Only report when the OS version, app version or states changed since the last successful report
            boolean changed = true;
            // Missing preferences read back as "", so on a first run or after clearing data the OS
            // check fails and the list is always sent.
            if (Build.VERSION.RELEASE.equals(spudPrefsForUser.getString("os_version", ""))) {
                appInfo.getVersionName();
                // The new list must equal the stored one element by element, in the same order,
                // for the report to be skipped.
                if ("10.39.0-release.0".equals(spudPrefsForUser.getString("app_version", ""))
                        && stateList.equals(spudPrefsForUser.getObject("permission_states", PermissionReport.SERIALIZER))) {
                    changed = false;
                }
            }
            if (changed) {
                ReadOnlyList.Builder logsBuilder = ReadOnlyList.builder();
                for (PermissionReport report : stateList) {
                    // Every log repeats the same user id, client id, OS release, client name and
                    // app version; only the permission fields, metadata and timestamp vary.
                    PermissionStateLog.Builder logBuilder = new PermissionStateLog.Builder(report.state, report.featureState);
                    PermissionType type = report.type;
                    logBuilder.permissionName = type.typeName;
                    logBuilder.metadata = report.metadata;
                    logBuilder.userId = userIdentifier.getId();
                    logBuilder.clientId = permissionChecker.clientInfo.getClientId();
                    logBuilder.osVersion = Build.VERSION.RELEASE;
                    logBuilder.clientName = PermissionStateCollector.CLIENT_NAME;
                    permissionChecker.appInfo.getVersionName();
                    logBuilder.appVersion = "10.39.0-release.0";
                    TimeSource timeSource = TimeSources.SYSTEM;
                    // Each log takes its own wall-clock timestamp, so logs in one batch may differ
                    // by a few milliseconds.
                    logBuilder.timestamp = System.currentTimeMillis();
                    // Channel settings are copied only into the push notification log, matching
                    // the report built above.
                    if (type == pushNotification) {
                        logBuilder.channels = report.channels;
                    }
                    logsBuilder.add((PermissionStateLog) logBuilder.build());
                }
                List logs = (List) logsBuilder.build();
                // The request runs synchronously on the worker thread, and its success flag
                // decides whether the new snapshot is kept.
                if (new PermissionStateRequest(userIdentifier, logs).execute().success) {
                    // The list, OS release and app version are saved together through one editor,
                    // so the next comparison sees all three from the same upload; apply writes
                    // them asynchronously.
                    UserPreferences.Editor editor = spudPrefsForUser.edit().putObject("permission_states", stateList, PermissionReport.SERIALIZER).putString("os_version", Build.VERSION.RELEASE);
                    appInfo.getVersionName();
                    editor.putString("app_version", "10.39.0-release.0").apply();
                    sendPermissionStateUpdate(userIdentifier, "success");
                } else {
                    // After a failure nothing is stored, so the next run still sees a difference
                    // and sends again.
                    sendPermissionStateUpdate(userIdentifier, "failure");
                }
            }
        }
        // The next run is scheduled only for the current user, and it happens whether or not any
        // upload was made or succeeded.
        PermissionReportingScheduler.schedule(applicationContext, UserInfo.getCurrent(), WorkScheduling.getInstance());
        return new ListenableWorker.Result.Success();
    }
}
