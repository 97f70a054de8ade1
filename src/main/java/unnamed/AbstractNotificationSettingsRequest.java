/*
 * Builds a JSON POST that registers notification settings for up to two devices of one user, then
 * writes the server's reply into two local settings stores. The public constructors chain down to
 * the package-private one, creating the default stores (PushSetting and SecondarySetting), a
 * DeviceInfo, and a DeviceRequestBuilder that shares that DeviceInfo. createRequest uses the
 * primaryEnabled and secondaryEnabled flags to decide which device entries go into the body.
 * handleResponse uses the same flags to decide which store to update, so a device left out of the
 * request is also left out of the update.
 */
package unnamed;

import android.content.Context;

import com.twitter.notifications.json.JsonNotificationSettingsRequest;
import com.twitter.notifications.json.JsonUserDevicesRequest;
import com.twitter.util.user.UserIdentifier;

import java.io.IOException;
import java.util.Map;

public abstract class AbstractNotificationSettingsRequest extends UserHttpOperation<NotificationSettingsResponse> {

    /**
     * Each flag does two things: it puts a device entry into the request, and it lets
     * handleResponse write into the matching store.
     */
    final boolean primaryEnabled;
    final boolean secondaryEnabled;
    /**
     * Supplies only the top-level device id. The builder keeps its own reference to the DeviceInfo
     * passed at construction, so reassigning this field does not change the per-device entries.
     */
    DeviceInfo deviceInfo;
    final String endpoint;
    private final String primaryDeviceToken;
    private final String secondaryDeviceToken;
    /**
     * Passed through unchanged as the settings map of the matching device entry.
     */
    private final Map<String, String> primaryDeviceSettings;
    private final Map<String, String> secondaryDeviceSettings;
    /**
     * Written only in handleResponse, each gated by its own enabled flag.
     */
    private final NotificationSettingsStore primaryStore;
    private final NotificationSettingsStore secondaryStore;
    private final DeviceRequestBuilder deviceRequestBuilder;
    /**
     * Same identifier given to super; it supplies the request's userId and is passed with every
     * store write.
     */
    private final UserIdentifier owner;

    // Fills a device entry of the request from the current device information.
    static class DeviceRequestBuilder {
        private final DeviceInfo deviceInfo;

        DeviceRequestBuilder(DeviceInfo deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        /**
         * Creates a new entry on each call. Every field except token and settings comes from the
         * same DeviceInfo, so the primary and secondary entries differ only in those two.
         */
        JsonUserDevicesRequest build(String token, Map<String, String> settings) {
            JsonUserDevicesRequest jsonUserDevicesRequest = new JsonUserDevicesRequest();
            jsonUserDevicesRequest.locale = this.deviceInfo.getLocale();
            jsonUserDevicesRequest.language = this.deviceInfo.getLanguage();
            jsonUserDevicesRequest.osVersion = this.deviceInfo.getOsVersion();
            jsonUserDevicesRequest.appVersion = this.deviceInfo.getAppVersion();
            jsonUserDevicesRequest.environment = this.deviceInfo.getEnvironment();
            jsonUserDevicesRequest.token = token;
            jsonUserDevicesRequest.deviceModel = this.deviceInfo.getDeviceModel();
            jsonUserDevicesRequest.settings = settings;
            return jsonUserDevicesRequest;
        }
    }

    protected AbstractNotificationSettingsRequest(Context context, UserIdentifier userIdentifier, String endpoint, boolean primaryEnabled, boolean secondaryEnabled, String primaryDeviceToken, String secondaryDeviceToken, Map<String, String> primaryDeviceSettings, Map<String, String> secondaryDeviceSettings) {
        // Forwards a null deviceInfoKey to the next constructor.
        this(context, userIdentifier, endpoint, null, primaryEnabled, secondaryEnabled, primaryDeviceToken, secondaryDeviceToken, primaryDeviceSettings, secondaryDeviceSettings);
    }

    protected AbstractNotificationSettingsRequest(Context context, UserIdentifier userIdentifier, String endpoint, String deviceInfoKey, boolean primaryEnabled, boolean secondaryEnabled, String primaryDeviceToken, String secondaryDeviceToken, Map<String, String> primaryDeviceSettings, Map<String, String> secondaryDeviceSettings) {
        // Creates fresh PushSetting and SecondarySetting stores and a DeviceInfo built from the
        // context and key.
        this(userIdentifier, endpoint, primaryEnabled, secondaryEnabled, primaryDeviceToken, secondaryDeviceToken, primaryDeviceSettings, secondaryDeviceSettings, new PushSetting(), new SecondarySetting(), new DeviceInfo(context, deviceInfoKey));
    }

    private AbstractNotificationSettingsRequest(UserIdentifier userIdentifier, String endpoint, boolean primaryEnabled, boolean secondaryEnabled, String primaryDeviceToken, String secondaryDeviceToken, Map<String, String> primaryDeviceSettings, Map<String, String> secondaryDeviceSettings, NotificationSettingsStore primaryStore, NotificationSettingsStore secondaryStore, DeviceInfo deviceInfo) {
        this(userIdentifier, endpoint, primaryEnabled, secondaryEnabled, primaryDeviceToken, secondaryDeviceToken, primaryDeviceSettings, secondaryDeviceSettings, primaryStore, secondaryStore, deviceInfo, new DeviceRequestBuilder(deviceInfo));
    }

    /**
     * Takes every collaborator directly, so a caller can supply its own stores, DeviceInfo and
     * builder.
     */
    AbstractNotificationSettingsRequest(UserIdentifier userIdentifier, String endpoint, boolean primaryEnabled, boolean secondaryEnabled, String primaryDeviceToken, String secondaryDeviceToken, Map<String, String> primaryDeviceSettings, Map<String, String> secondaryDeviceSettings, NotificationSettingsStore primaryStore, NotificationSettingsStore secondaryStore, DeviceInfo deviceInfo, DeviceRequestBuilder deviceRequestBuilder) {
        super(userIdentifier);
        this.deviceInfo = deviceInfo;
        this.deviceRequestBuilder = deviceRequestBuilder;
        this.owner = userIdentifier;
        this.endpoint = endpoint;
        this.primaryEnabled = primaryEnabled;
        this.secondaryEnabled = secondaryEnabled;
        this.primaryDeviceToken = primaryDeviceToken;
        this.secondaryDeviceToken = secondaryDeviceToken;
        this.primaryDeviceSettings = primaryDeviceSettings;
        this.secondaryDeviceSettings = secondaryDeviceSettings;
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
    }

    @Override
    public HttpRequestConfig createRequest() {
        JsonNotificationSettingsRequest jsonNotificationSettingsRequest = new JsonNotificationSettingsRequest();
        jsonNotificationSettingsRequest.userId = this.owner.getId();
        jsonNotificationSettingsRequest.deviceId = this.deviceInfo.getDeviceId();
        // If serializing throws IOException, the exception goes to ErrorReporter and the method
        // still returns a POST, with the entity left null.
        HttpBodyEntity stringEntity = null;
        try {
            // A disabled device leaves its field unset in the JSON body.
            if (this.primaryEnabled) {
                jsonNotificationSettingsRequest.primaryDevice = this.deviceRequestBuilder.build(this.primaryDeviceToken, this.primaryDeviceSettings);
            }
            if (this.secondaryEnabled) {
                jsonNotificationSettingsRequest.secondaryDevice = this.deviceRequestBuilder.build(this.secondaryDeviceToken, this.secondaryDeviceSettings);
            }
            stringEntity = new StringEntity(JsonSerializer.serialize(jsonNotificationSettingsRequest), "UTF-8");
            stringEntity.setContentType("application/json");
        } catch (IOException e) {
            ErrorReporter.reportException(e);
        }
        return new HttpEndpointBuilder().setEndpoint(this.endpoint).setMethod(HttpOperation.RequestMethod.POST).setEntity(stringEntity).build();
    }

    @Override
    public final ResponseReader<NotificationSettingsResponse, ElementSet> createResponseReader() {
        // Parses the response body into a NotificationSettingsResponse, which handleResponse then
        // receives as the result.
        return ResponseReaders.forClass(NotificationSettingsResponse.class);
    }

    @Override
    protected void handleResponse(HttpOperationResult<NotificationSettingsResponse, ElementSet> operationResult) {
        NotificationSettingsResponse response = operationResult.result;
        // With no parsed result, neither store is touched.
        if (response != null) {
            if (this.primaryEnabled) {
                // Writes happen in a fixed order: full state first, then the timestamp, then
                // changed entries, then removed ones.
                this.primaryStore.putSettings(response.primaryState, this.owner);
                this.primaryStore.setLastUpdated(response.lastUpdated, this.owner);
                SettingsChanges changes = response.primaryChanges;
                if (changes != null) {
                    this.primaryStore.putSettingsObject(changes.changed, this.owner);
                    this.primaryStore.removeSetting(response.primaryChanges.removed, this.owner);
                }
            }
            if (this.secondaryEnabled) {
                this.secondaryStore.putSettings(response.secondaryState, this.owner);
                // lastUpdated reaches the secondary store only when primary is disabled; with both
                // enabled, only the primary store records it.
                if (!this.primaryEnabled) {
                    this.secondaryStore.setLastUpdated(response.lastUpdated, this.owner);
                }
                SettingsChanges changes2 = response.secondaryChanges;
                if (changes2 != null) {
                    this.secondaryStore.putSettingsObject(changes2.changed, this.owner);
                    this.secondaryStore.removeSetting(response.secondaryChanges.removed, this.owner);
                }
            }
        }
    }
}
