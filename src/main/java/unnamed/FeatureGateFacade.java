/*
 * Static pass-through to FeatureGateState. One method returns its enabled flag and the other its
 * config, with no caching here.
 */
package unnamed;

public final class FeatureGateFacade {

    public static boolean isFeatureEnabled() {
        boolean isNullAccessWarningFeatureEnabled = FeatureGateState.isEnabled();
        return isNullAccessWarningFeatureEnabled;
    }

    public static ArgumentResult getFeatureConfig() {
        ArgumentResult createFeatureConfig = FeatureGateState.getConfig();
        return createFeatureConfig;
    }
}
