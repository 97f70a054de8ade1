/*
 * Serves flag values from a DefaultFlags instance through the supplier FlagSuppliers.memoize
 * returns, built once per checker; the static isEnabled reads the enabled flag from one shared
 * checker.
 */
package unnamed;

public final class FeatureFlagChecker implements FlagSupplier {
    private final FlagSupplier memoizedProvider;

    public FeatureFlagChecker() {
        FlagSupplier flagProvider = FlagSuppliers.ofInstance(new DefaultFlags());
        this.memoizedProvider = FlagSuppliers.memoize(flagProvider);
    }

    @Override
    public final FlagValues get() {
        return (FlagValues)this.memoizedProvider.get();
    }

    public static boolean isEnabled() {
        return ((FlagValues)INSTANCE.get()).enabled();
    }

    private static final FeatureFlagChecker INSTANCE = new FeatureFlagChecker();
}
