/*
 * Has equals and hashCode that throw NullPointerException on every call, via throw null.
 */
package unnamed;

public final class UnimplementedEquality {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
