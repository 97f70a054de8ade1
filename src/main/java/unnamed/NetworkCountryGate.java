/*
 * Returns true from shouldThrottle when the connection is not Wi-Fi and the stored country is null
 * or absent from a feature-switch list. It also returns true when the overridden flag is set.
 */
package unnamed;

import java.util.Locale;

public class NetworkCountryGate {
    private final String countryCode;
    private final ConnectivityChangeSubscriber networkInfo;
    private boolean overridden;

    public NetworkCountryGate(String str, ConnectivityChangeSubscriber networkStateObservable) {
        // Upper-cased with Locale.ENGLISH so results don't depend on the device locale; a null
        // code stays null.
        this.countryCode = str != null ? str.toUpperCase(Locale.ENGLISH) : null;
        this.networkInfo = networkStateObservable;
    }

    private boolean isCountryAllowed() {
        return this.countryCode == null || !IterablesUtil.anyMatch(FeatureSwitches.getInstance().getList("http_config_data_insensitive_countries"), new CountryMatcher(this));
    }

    public static boolean matches(NetworkCountryGate gate, String str) {
        return gate.matchesCountry(str);
    }

    private boolean matchesCountry(String str) {
        // Requires a non-null countryCode, which isCountryAllowed guarantees by returning early on
        // null. Both sides are upper-cased, so "us" matches a stored "US".
        return this.countryCode.equals(str.toUpperCase(Locale.ENGLISH));
    }

    boolean shouldThrottle() {
        return (this.networkInfo.getConnectivityState() != ConnectivityType.WIFI && isCountryAllowed()) || this.overridden;
    }
}
