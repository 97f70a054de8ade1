/*
 * Serves a single shared flag configuration built from a DefaultFlagConfig, wrapped in a memoizing
 * supplier. isFeatureEnabled reads its enabled state through the static INSTANCE, created when the
 * class loads.
 */
package unnamed;

public final class ConfigProvider3 implements ConfigSupplier {
    private static final ConfigProvider3 INSTANCE = new ConfigProvider3();
    private final ConfigSupplier provider;

    public ConfigProvider3() {
        ConfigSupplier supplier = SupplierFactory.ofInstance(new DefaultFlagConfig());
        this.provider = SupplierFactory.memoize(supplier);
    }

    public static boolean isFeatureEnabled() {
        return INSTANCE.getConfig().isEnabled();
    }

    @Override
    public final FlagConfig getConfig() {
        // The supplier's result is cast to FlagConfig, the type the constructor wrapped.
        return (FlagConfig) provider.getConfig();
    }
}
