/*
 * equals and hashCode throw a NullPointerException on every call, since throwing a null reference
 * raises one.
 */
package unnamed;

public final class UnsupportedIdentity2 {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

}
