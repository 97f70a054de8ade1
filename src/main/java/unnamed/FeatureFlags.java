/*
 * Feature flag access. Each instance memoizes a factory-backed supplier, so the flag object is
 * built once and reused. isEnabled reads through the shared static INSTANCE. The toast check reads
 * a feature-switch boolean that defaults to false.
 */
package unnamed;

public final class FeatureFlags implements ValueSupplier {
    private static final FeatureFlags INSTANCE = new FeatureFlags();
    private final ValueSupplier delegate;

    public FeatureFlags() {
        ValueSupplier factorySupplier = SupplierUtils.fromFactory(new AudioSpacesPrivacySettingsFlag());
        this.delegate = SupplierUtils.memoize(factorySupplier);
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    /**
     * Whether toast notifications are shown during the toast cool down period.
     */
    public static boolean areToastNotificationsShownDuringCoolDown() {
        return FeatureSwitches.get().getBoolean(
            "af_ui_toast_show_notifications_during_cool_down",
            false
        );
    }

    @Override
    public final Enabled2 get() {
        // The cast requires the memoized supplier to yield an Enabled2.
        return (Enabled2) this.delegate.get();
    }
}
