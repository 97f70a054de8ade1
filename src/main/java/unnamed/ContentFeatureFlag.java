/*
 * Answers the flag check by passing a new proxy of FeatureFlagDefaults to DefaultsKt.
 */
package unnamed;

public final class ContentFeatureFlag {

    public static boolean isEnabled() {
        return FeatureFlagDefaults.DefaultsKt.isEnabledByDefault(ProxyFactory.createProxy(FeatureFlagDefaults.class));
    }
}
