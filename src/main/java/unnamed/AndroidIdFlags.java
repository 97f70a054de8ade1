package unnamed;

/**
 * Feature flags related to the Android ID.
 */
public final class AndroidIdFlags implements FeatureToggle2 {
    /**
     * Feature flag (true by default) for the Android ID delete feature.
     */
    public static final ConfigFlag deleteAndroidIdFlag;
    /**
     * Feature flag (false by default) for logging the Android ID.
     */
    public static final ConfigFlag logAndroidIdFlag;

    static {

        // Both flags are read through one builder scoped to the measurement package, so their keys
        // share that namespace.
        FlagConfig builder = new FlagConfig(
                FlagHelper.forPackage("com.google.android.gms.measurement"));

        deleteAndroidIdFlag = builder.booleanFlag(
                "measurement.androidId.delete_feature", true);

        logAndroidIdFlag = builder.booleanFlag(
                "measurement.log_androidId_enabled", false);
    }

    @Override
    public final boolean isEnabled() {
        // Reports only the delete flag; the logging flag never affects isEnabled.
        return (Boolean) AndroidIdFlags.deleteAndroidIdFlag.get();
    }
}
