/*
 * Both equals and hashCode throw NullPointerException, so instances can't be compared or hashed.
 */
package unnamed;

public final class SentinelValue {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
