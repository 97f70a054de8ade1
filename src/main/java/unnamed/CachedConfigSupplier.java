/*
 * Singleton ValueSupplier whose get returns value() of the Config currently produced by
 * ConfigHolder.instance's supplier.
 */
package unnamed;

import java.util.List;

public final class CachedConfigSupplier implements ValueSupplier {
    public static final CachedConfigSupplier INSTANCE = new CachedConfigSupplier();

    @Override
    public final Object get() {
        List list = ConfigDefaults.values;
        return ((Config) ConfigHolder.instance.supplier.get()).value();
    }
}
