/*
 * Supplier of Enabled2 that wraps EnabledFactory's supplier in SupplierUtils.memoize. isEnabled
 * always goes through one shared static instance, while each new instance has its own wrapper.
 */
package unnamed;

public final class LazyProvider implements ValueSupplier {
    private static final LazyProvider INSTANCE = new LazyProvider();
    private final ValueSupplier delegate;

    public LazyProvider() {
        ValueSupplier supplier = SupplierUtils.of(new EnabledFactory());
        this.delegate = SupplierUtils.memoize(supplier);
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final Enabled2 get() {
        return (Enabled2)this.delegate.get();
    }
}
