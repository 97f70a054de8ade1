/*
 * equals and hashCode both throw NullPointerException on every call, so instances cannot be
 * compared or hashed.
 */
package unnamed;

public final class UnsupportedIdentity {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
