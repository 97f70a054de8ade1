package unnamed;

/**
 * Equality and hashing are not supported on this type; both throw.
 */
final public class UnimplementedValue {

    @Override
    public final boolean equals(Object that) {
        // throw null raises NullPointerException, so instances must never go into hash-based
        // collections.
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

}
