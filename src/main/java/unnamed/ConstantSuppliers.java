package unnamed;

public class ConstantSuppliers {
    /**
     * Shared Boolean sources that always return the same boxed constant.
     */
    public static final ImageRequestSource<Boolean> TRUE_SUPPLIER = new ImageRequestSource<Boolean>() {
        @Override
        public Boolean get() {
            return Boolean.TRUE;
        }
    };
    public static final ImageRequestSource<Boolean> FALSE_SUPPLIER = new ImageRequestSource<Boolean>() {
        @Override
        public Boolean get() {
            return Boolean.FALSE;
        }
    };

    /**
     * Every get returns the captured value, including null.
     */
    public static <T> ImageRequestSource<T> constant(final T value) {
        return new ImageRequestSource<T>() {
            @Override
            public T get() {
                return value;
            }
        };
    }
}
