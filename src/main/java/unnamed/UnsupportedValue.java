package unnamed;

/**
 * Because throw null raises a NullPointerException, instances cannot be map keys or set members.
 */
public final class UnsupportedValue {

    // Equality and hashing are not supported and always throw.
    @Override
    public final boolean equals(final Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
