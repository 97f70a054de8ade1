package unnamed;

public final class ThrowingIdentity {
    /**
     * Both equals and hashCode throw NullPointerException on every call.
     */
    public final boolean equals(Object o) {
        throw null;
    }

    public final int hashCode() {
        throw null;
    }
}
