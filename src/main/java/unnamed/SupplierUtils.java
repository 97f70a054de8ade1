package unnamed;

/** Suppliers of one value: one that gives a value already made, and one that keeps the first value that another gives. */
public final class SupplierUtils {

    private SupplierUtils() {
    }

    /** Gives value on every call. */
    public static <T> ValueSupplier<T> fromFactory(T value) {
        return () -> value;
    }

    /** Asks supplier once, on the first call, and gives that value from then on. */
    public static <T> ValueSupplier<T> memoize(ValueSupplier<T> supplier) {
        return new ValueSupplier<T>() {
            private volatile boolean made;
            private T value;

            @Override
            public T get() {
                if (!made) {
                    synchronized (this) {
                        if (!made) {
                            value = supplier.get();
                            made = true;
                        }
                    }
                }
                return value;
            }
        };
    }
}
