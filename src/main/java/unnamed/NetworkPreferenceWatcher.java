/*
 * Turns one string preference into two flags, "never" and "wifi_and_mobile". The constructor reads
 * the preference at once and then registers itself as a change listener. Each change to the
 * watched key re-reads the value, and changes to other keys are ignored. The listener stays
 * registered until stopListening is called.
 */
package unnamed;

import android.content.SharedPreferences;

public class NetworkPreferenceWatcher implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final String preferenceKey;
    private final Computation<String> defaultValueProvider;
    private final SharedPreferences preferences;

    private boolean wifiAndMobileEnabled;
    private boolean neverEnabled;

    public NetworkPreferenceWatcher(String preferenceKey, Computation<String> computation, SharedPreferences preferences) {
        this.preferenceKey = preferenceKey;
        this.defaultValueProvider = computation;
        this.preferences = preferences;
        readPreference(preferences);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    private void readPreference(SharedPreferences preferences) {
        // A missing key yields null here, and only then is the computation asked for a fallback
        // value.
        String value = preferences.getString(preferenceKey, null);

        if (value == null) {
            value = defaultValueProvider.call();
        }

        // Any other string, such as an unknown value, leaves both flags false.
        neverEnabled = "never".equals(value); //$NON-NLS-1$
        wifiAndMobileEnabled = "wifi_and_mobile".equals(value); //$NON-NLS-1$
    }

    public void stopListening() {
        // After this call the flags freeze at their last values.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    public boolean isNever() {
        return neverEnabled;
    }

    public boolean isWifiAndMobile() {
        return wifiAndMobileEnabled;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key compares unequal and is ignored like any other key.
        if (preferenceKey.equals(key)) {
            readPreference(sharedPreferences);
        }
    }
}
