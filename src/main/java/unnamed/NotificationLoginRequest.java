/*
 * Login request to the notification settings endpoint that marks it as push or SMS according to
 * the verification channel. After the base class handles the response, an optional listener is
 * toggled to match the result. On success the owner's settings are marked updated in the store for
 * that channel.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import java.util.Map;

public class NotificationLoginRequest extends AbstractNotificationSettingsRequest {

    /**
     * These event tags are added to every instance's request metrics in the constructor.
     */
    private static final EventNamespace REQUEST_TAGS =
            EventNamespaceFactory.create("app", "twitter_service", "gcm_registration", "login_request");

    private final NotificationSettingsStore settingsStore;
    private VerificationChannel channel;
    private LayoutCalculator listener;

    public NotificationLoginRequest(Context context, UserIdentifier userIdentifier, String pushToken,
                                    Map<String, String> extraParams, NotificationSettingsStore settingsStore,
                                    VerificationChannel channel) {
        // The push flag is true only for PUSH and the SMS flag only for SMS; any other channel
        // clears both.
        super(context, userIdentifier, "/1.1/notifications/settings/login.json",
                channel == VerificationChannel.PUSH, channel == VerificationChannel.SMS, pushToken, null,
                extraParams, null);

        this.settingsStore = settingsStore;
        this.channel = channel;
        getRequestMetrics().addNamespace(REQUEST_TAGS);
    }

    public NotificationLoginRequest(Context context, UserIdentifier userIdentifier, String pushToken,
                                    Map<String, String> extraParams, VerificationChannel channel) {
        // Uses a new PushSetting as the store when none is given.
        this(context, userIdentifier, pushToken, extraParams, new PushSetting(),
                channel);
    }

    public NotificationLoginRequest(Context context, UserIdentifier userIdentifier,
                                    VerificationChannel channel) {
        // Sends no push token and no extra parameters.
        this(context, userIdentifier, null, null, channel);
    }

    @Override
    public final ApiResponse<ServiceResponse, EntityList> processResponse(ApiResponse<ServiceResponse, EntityList> apiResponse) {
        // The base class processes the response before this class toggles the listener or writes
        // the store.
        super.processResponse(apiResponse);

        if (listener != null) {
            // Runs only if setListener was called, and enables the toggle exactly when the call
            // succeeded.
            new SettingToggler(listener).setEnabled(apiResponse.success);
        }

        if (apiResponse.success) {
            // On failure the store is left untouched.
            settingsStore.updateSettings(getOwner(), true, this.channel);
        }

        return apiResponse;
    }

    public void setListener(LayoutCalculator listener) {
        this.listener = listener;
    }
}
