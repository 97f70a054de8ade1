/*
 * Exposes fixed default configuration values through static getters backed by one shared instance.
 * The constructor wraps a single DefaultConfigValues object in a memoizing supplier, and every
 * getter reads through get(), so all callers see the same object.
 */
package unnamed;

public final class ConfigHolder5 implements ConfigSupplier
{
    private static final ConfigHolder5 INSTANCE = new ConfigHolder5();
    private final ConfigSupplier provider;
    
    public ConfigHolder5() {
        final ConfigSupplier supplier = SupplierFactory.ofInstance(new DefaultConfigValues());
        this.provider = SupplierFactory.memoize(supplier);
    }
    
    public static double getDoubleValue() {
        return ConfigHolder5.INSTANCE.get().doubleValue();
    }
    
    public static long getLongValue() {
        return ConfigHolder5.INSTANCE.get().longValue();
    }
    
    public static long getLongValueAlt() {
        return ConfigHolder5.INSTANCE.get().longValueAlt();
    }
    
    public static String getStringValue() {
        return ConfigHolder5.INSTANCE.get().stringValue();
    }
    
    public static boolean getBooleanValue() {
        return ConfigHolder5.INSTANCE.get().booleanValue();
    }
    
    @Override
    public final ConfigValues get() {
        // The cast assumes the stored object is a ConfigValues.
        return (ConfigValues)this.provider.get();
    }
}
