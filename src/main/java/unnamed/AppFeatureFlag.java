/*
 * Answers the flag check by passing a new proxy of FeatureFlagProvider2 to its Defaults helper.
 */
package unnamed;

public final class AppFeatureFlag {

    public static boolean isEnabled() {
        return FeatureFlagProvider2.Defaults.isEnabledByDefault(ProxyFactory.createProxy(FeatureFlagProvider2.class));
    }
}
