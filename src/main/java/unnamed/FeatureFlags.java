package unnamed;

public final class FeatureFlags implements ValueSupplier {
    private static final FeatureFlags INSTANCE = new FeatureFlags();
    private final ValueSupplier delegate;

    public FeatureFlags() {
        ValueSupplier factorySupplier = SupplierUtils.fromFactory(new ValueFactory());
        // Memoized, so the factory runs at most once per FeatureFlags instance. isEnabled always
        // reads the shared INSTANCE.
        this.delegate = SupplierUtils.memoize(factorySupplier);
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final Config get() {
        return (Config) this.delegate.get();
    }
}
