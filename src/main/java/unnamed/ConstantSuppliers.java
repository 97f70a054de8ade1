/*
 * Supplies fixed values through Supplier: two shared Boolean suppliers, and a factory for a
 * supplier that returns one captured value on every get.
 */
package unnamed;

import com.facebook.common.internal.Supplier;

public class ConstantSuppliers {
    public static final Supplier<Boolean> TRUE_SUPPLIER = new Supplier<Boolean>() {
        @Override
        public Boolean get() {
            return Boolean.TRUE;
        }
    };
    public static final Supplier<Boolean> FALSE_SUPPLIER = new Supplier<Boolean>() {
        @Override
        public Boolean get() {
            return Boolean.FALSE;
        }
    };

    /**
     * The value is captured once at creation; a null value is kept as is and returned by every
     * get.
     */
    public static <T> Supplier<T> constant(final T value) {
        return new Supplier<T>() {
            @Override
            public T get() {
                return value;
            }
        };
    }
}
