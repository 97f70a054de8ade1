/*
 * POST request to the notifications settings logout endpoint, with a JSON body carrying this
 * device's id, token and platform read from DeviceInfo. buildRequest assembles the body when the
 * request is built, and the response parser comes from AbstractResponseParser. processResult hands
 * the parsed value to an optional listener and then returns the response unchanged.
 */
package unnamed;

import android.content.Context;

import com.twitter.notifications.json.JsonUserDevicesRequest;
import com.twitter.util.user.UserIdentifier;

import java.io.IOException;

/**
 * Notifications settings logout request carrying this device's info.
 */
public class LogoutRequest extends UserHttpOperation<ConstantFunction> {

    private final DeviceInfo deviceInfo;
    private final NotificationSettingsStore sessionStore;
    /**
     * Optional; it must be set through setListener before the result is processed, or no toggling
     * happens.
     */
    private LayoutCalculator listener;

    public LogoutRequest(Context context, UserIdentifier user) {
        super(user);
        deviceInfo = new DeviceInfo(context);
        sessionStore = new PushSetting();
    }

    @Override
    protected GraphQlEndpointConfig2 buildRequest() {
        return new HttpEndpointBuilder()
            .path("/1.1/notifications/settings/logout.json")
            .method(HttpRequest.Method.POST)
            .body(buildUserDevicesBody())
            .build();
    }

    @Override
    protected GraphQlEndpointConfig<ConstantFunction, EntityList> createResponseParser() {
        return AbstractResponseParser.create();
    }

    @Override
    protected ApiResponse<ConstantFunction, EntityList> processResult(
        ApiResponse<ConstantFunction, EntityList> response) {
        // Without a listener the response passes through untouched.
        if (listener != null) {
            SettingToggler settingToggler = new SettingToggler(listener);
            settingToggler.setEnabled(response.value);
        }
        return response;
    }

    StringEntity buildUserDevicesBody() {
        JsonUserDevicesRequest request = new JsonUserDevicesRequest();
        request.deviceId = deviceInfo.getDeviceId();
        request.token = deviceInfo.getToken();
        request.platform = deviceInfo.getPlatform();

        // If serialization throws IOException, the error is reported and null is returned, so the
        // request is then built with a null body.
        StringEntity entity = null;
        try {
            entity = new StringEntity(JsonSerializers.serialize(request), "UTF-8");
            // Marks the UTF-8 JSON string as application/json.
            entity.setContentType("application/json");
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
        return entity;
    }

    /**
     * Sets the listener that is handed the response value.
     */
    public void setListener(LayoutCalculator listener) {
        this.listener = listener;
    }
}
