/*
 * Abstract value pairing a primary channel with a secondary result item; builder() returns a fresh
 * ResultValueImpl.Builder that sets both and builds it.
 */
package unnamed;

public abstract class ResultValue {
    public static abstract class ValueBuilder {
        public abstract ResultValue build();
        public abstract ValueBuilder setPrimary(final Channel channel);
        public abstract ValueBuilder setSecondary(final ResultItem item);
    }
    public abstract Channel getPrimary();
    public abstract ResultItem getSecondary();
    public static ValueBuilder builder() {
        return new ResultValueImpl.Builder();
    }
}
