/*
 * Builds requests to /1.1/help/settings.json at request version 1, producing
 * UserPreferences.Builder results; each query parameter is added only while its feature switch is
 * on.
 */
package unnamed;

public class SettingsRequestBuilder extends RequestBuilder<SettingsRequestParams, UserPreferences.Builder> {

    public SettingsRequestBuilder() {
        super(UserPreferences.Builder.class);
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public void configureRequest(GraphQlEndpointConfig2.Builder endpointBuilder, SettingsRequestParams request) {

        String relativeUrl = "/1.1/help/settings.json";
        endpointBuilder.setPath(relativeUrl);

        if (FeatureSwitches.getCurrent().isEnabled("feature_switches_configs_use_feature_set_token")) {
            endpointBuilder.addQueryParam("feature_set_token", request.featureSetToken);
        }

        if (FeatureSwitches.getCurrent().isEnabled("feature_switches_configs_use_settings_version")) {
            // A missing settings version sends no parameter even with the switch on.
            if (request.settingsVersion != null) {
                endpointBuilder.addQueryParam("settings_version", request.settingsVersion);
            }
        }

        // Asks for the allowlist in binary form when this switch is on; otherwise no format
        // parameter is sent.
        if (FeatureSwitches.getCurrent().isEnabled("android_behavioral_events_ceol_allowlist_filter_enabled")) {
            endpointBuilder.addQueryParam("allowlist_format", "binary");
        }
    }
}
