/*
 * Supplies a FeatureToggle2 taken from one AndroidIdFlags instance through a memoizing supplier;
 * the static isEnabled reads that toggle from the shared INSTANCE.
 */
package unnamed;

public final class ExperimentFlags implements FlagSupplier {
    private static final ExperimentFlags INSTANCE = new ExperimentFlags();
    private final FlagSupplier provider;

    public ExperimentFlags() {
        FlagSupplier supplier = SupplierUtils.ofInstance(new AndroidIdFlags());
        this.provider = SupplierUtils.memoize(supplier);
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final FeatureToggle2 get() {
        return (FeatureToggle2)this.provider.get();
    }
}
