package unnamed;

/**
 * Both methods always throw NullPointerException, so instances cannot be hash keys.
 */
public final class EqualityDisabled {

    /**
     * Class instances do not support equality.
     */
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    /**
     * Class instances do not support equality.
     */
    @Override
    public final int hashCode() {
        throw null;
    }
}
