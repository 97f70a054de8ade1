/*
 * Gathers the state of each permission type for a user and turns it into permission requests.
 * getPermissionStates loops over every PermissionType and computes several values for each. These
 * are an On or Off device state from system permission checks, notification settings or the ad id;
 * a user-level status from account settings; a details map; and notification channel states, for
 * push only. buildRequests maps each PermissionDetails, such as those from getPermissionStates, to
 * a PermissionRequest. Each request is stamped with the user, session, OS and app version, locale
 * and current time.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.twitter.notification.persistence.MissingSettingsDataException;
import com.twitter.util.user.UserIdentifier;

import java.util.List;
import java.util.Map;

public class NotificationPermissionRepository {
    /**
     * Computed once at class load from ErrorStateUtils.NULLCAST_VERSION and sent as the app
     * version in every request.
     */
    private static final String appVersionCode = Long.toString(ErrorStateUtils.NULLCAST_VERSION.longValue());
    /**
     * Labels for the integer request state of the contacts permission; a state outside 0 to 3
     * gives a null label.
     */
    private static final Map<Integer, String> permissionStateLabels = (Map) ItemBinderMatchers.builder().put(0, "unknown").put(1, "granted").put(2, "denied_allow_retry").put(3, "blocked").build();
    private final Context context;
    private final NotificationChannelLoader notificationSettingsRepository;
    private final PermissionUtil permissionChecker;
    private final AppConfig2 settingsProvider;
    private final ContactsPermission contactsPermission;
    /**
     * Created here rather than passed in, and used only to read push settings.
     */
    private final PushSetting settingsKeyProvider = new PushSetting();

    public NotificationPermissionRepository(Context context, PermissionUtil permissionUtil, AppConfig2 twitterSettings, ContactsPermission contactsPermission, NotificationChannelLoader notificationSettingsRepository) {
        this.context = context;
        this.permissionChecker = permissionUtil;
        this.settingsProvider = twitterSettings;
        this.contactsPermission = contactsPermission;
        this.notificationSettingsRepository = notificationSettingsRepository;
    }

    private PermissionRequest buildRequest(PermissionDetails permissionDetails, UserIdentifier identifier) {
        // The context fields are the same for every request; only the state, status, permission
        // value and details vary per entry.
        PermissionRequest.Builder builder = new PermissionRequest.Builder(permissionDetails.state, permissionDetails.status).setPermissionValue(permissionDetails.type.value).setDetails(permissionDetails.details).setUserId(identifier.getId()).setSessionId(this.contactsPermission.getSessionId()).setOsVersion(Build.VERSION.RELEASE).setAppVersion(appVersionCode).setLanguage(this.settingsProvider.getLocale()).setTimestamp(Clock3.now());
        // Push settings are attached only for the push notification type; other types leave them
        // unset.
        if (permissionDetails.type == PermissionType.PUSH_NOTIFICATION) {
            builder.setPushSettings(permissionDetails.pushSettings);
        }
        return builder.build();
    }

    private Map<String, String> getPermissionDetails(PermissionType permissionType, UserIdentifier identifier) {
        switch (permissionType) {
            // syncState is added only when the session source is not disabled, and
            // last_request_state only when READ_CONTACTS is currently not granted.
            case ADDRESSBOOK: {
                ItemBinderMatchers builder = ItemBinderMatchers.builder();
                SessionSource2 sessionSource = SessionSource2.get(identifier);
                if (!sessionSource.isDisabled()) {
                    builder.put("syncState", sessionSource.isSyncEnabled() ? "on" : "off");
                }
                if (getPermissionState(permissionType) == PermissionState.Off) {
                    // This reads through PermissionUtil.getInstance(), not the permissionChecker
                    // held by this instance.
                    int requestState = PermissionUtil.getInstance().getPermissionRequestState(this.context, "android.permission.READ_CONTACTS");
                    builder.put("last_request_state", permissionStateLabels.get(requestState));
                }
                return (Map) builder.build();
            }
            case PUSH_NOTIFICATION:
                return getPushSettings(identifier);
            // Every type other than contacts and push gets an empty details map.
            default:
                return ItemBinderMatchers.of();
        }
    }

    private Map<String, String> getPushSettings(UserIdentifier identifier) {
        try {
            // Copies the settings key map into a new map; missing settings data yields an empty
            // map instead of an exception.
            return (Map) ItemBinderMatchers.builder().putAll(this.settingsKeyProvider.getSettingsKey(identifier)).build();
        } catch (MissingSettingsDataException e) {
            return ItemBinderMatchers.of();
        }
    }

    private PermissionState getPermissionState(PermissionType permissionType) {
        // Starts as off, so any type without a case below maps to Off.
        boolean z = false;
        switch (permissionType) {
            case CAMERA:
                if (isPermissionGranted("android.permission.CAMERA")) {
                    z = true;
                }
                break;
            case MICROPHONE:
                if (isPermissionGranted("android.permission.RECORD_AUDIO")) {
                    z = true;
                }
                break;
            case MEDIA_GALLERY:
                if (isPermissionGranted("android.permission.READ_EXTERNAL_STORAGE")) {
                    z = true;
                }
                break;
            case PUSH_NOTIFICATION:
                // Push counts as on when app notifications are enabled at the system level,
                // regardless of the account setting.
                if (NotificationManagerCompat.from(this.context).areNotificationsEnabled()) {
                    z = true;
                }
                break;
            case ADDRESSBOOK:
                if (isPermissionGranted("android.permission.READ_CONTACTS")) {
                    z = true;
                }
                break;
            case GEO_LOCATION:
                // Location counts as on when either fine or coarse location is granted.
                if (isPermissionGranted("android.permission.ACCESS_FINE_LOCATION") || isPermissionGranted("android.permission.ACCESS_COARSE_LOCATION")) {
                    z = true;
                }
                break;
            case ALLOW_AD_TRACKING:
                // Ad tracking is On unless an ad id exists and reports tracking as limited, so a
                // missing ad id counts as On.
                AdId current = AdIdProvider.get();
                boolean z2 = false;
                if (current != null && current.isTrackingLimited()) {
                    z2 = true;
                }
                if (!z2) {
                    z = true;
                }
                break;
        }
        return z ? PermissionState.On : PermissionState.Off;
    }

    private boolean isPermissionGranted(String permission) {
        return this.permissionChecker.checkPermission(this.context, permission);
    }

    /**
     * Status reflects the account's own settings, not system grants. Contacts stays Undetermined
     * until the session source is determined, then is Off if disabled and otherwise On. Types
     * without a case are NotApplicable.
     */
    private static PermissionStatus getPermissionStatus(PermissionType permissionType, UserIdentifier identifier) {
        switch (permissionType) {
            case ADDRESSBOOK: {
                SessionSource2 sessionSource = SessionSource2.get(identifier);
                if (sessionSource.isDetermined()) {
                    if (sessionSource.isDisabled()) {
                        return PermissionStatus.Off;
                    }
                    return PermissionStatus.On;
                }
                return PermissionStatus.Undetermined;
            }
            case GEO_LOCATION:
                if (GeoLocationPermission.forUser(identifier).isEnabled()) {
                    return PermissionStatus.On;
                }
                return PermissionStatus.Off;
            case PUSH_NOTIFICATION:
                return PushNotificationSettings.forUser(identifier).isEnabled() ? PermissionStatus.On : PermissionStatus.Off;
            default:
                return PermissionStatus.NotApplicable;
        }
    }

    public List<PermissionRequest> buildRequests(List<PermissionDetails> list, UserIdentifier identifier) {
        ActionList createActionList = ActionList.create();
        // Builds one request per entry; an empty list gives an empty result.
        for (PermissionDetails permissionDetails : list) {
            createActionList.add(buildRequest(permissionDetails, identifier));
        }
        return (List)createActionList.build();
    }

    public List<PermissionDetails> getPermissionStates(UserIdentifier identifier) {
        ActionList createActionList = ActionList.create();
        // Channels are loaded once per call and attached only to the push entry; every other entry
        // gets an empty map.
        Map<String, ChannelState> channels = this.notificationSettingsRepository.getChannels(identifier);
        // There is one entry per enum constant, so the result has PermissionType.values().length
        // entries.
        for (PermissionType permissionType : PermissionType.values()) {
            createActionList.add(new PermissionDetails(permissionType, getPermissionState(permissionType), getPermissionStatus(permissionType, identifier), getPermissionDetails(permissionType, identifier), permissionType == PermissionType.PUSH_NOTIFICATION ? channels : ItemBinderMatchers.of()));
        }
        return (List)createActionList.build();
    }
}
