/*
 * Holds one shared supplier of a FlagValuesImpl, wrapped by memoize, and reaches it through the
 * single INSTANCE. ensureInitialized calls initialize and always returns true; isEnabled forwards
 * the value's flag.
 */
package unnamed;

public final class SafeProviderHolder implements ValueSupplier {
  private static final SafeProviderHolder INSTANCE = new SafeProviderHolder();
  private final ValueSupplier provider;

  public SafeProviderHolder() {
    ValueSupplier delegate =
        SupplierUtils.ofInstance(new FlagValuesImpl());
    this.provider = SupplierUtils.memoize(delegate);
  }

  public static boolean ensureInitialized() {
    INSTANCE.get().initialize();
    return true;
  }

  public static boolean isEnabled() {
    return INSTANCE.get().isEnabled();
  }

  @Override
  public final FlagValues get() {
    return (FlagValues) provider.get();
  }
}
