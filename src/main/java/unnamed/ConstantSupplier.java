/*
 * Returns the value of the Value that Registry.defaults.supplier yields, looked up afresh on each
 * get call.
 */
package unnamed;

import java.util.List;

public final class ConstantSupplier implements Provider {
    public static final ConstantSupplier INSTANCE = new ConstantSupplier();

    @Override
    public final Object get() {
        List list = Holders.EMPTY;
        return ((Value) Registry.defaults.supplier.get()).getValue();
    }
}
