/*
 * A final class whose equals and hashCode throw a NullPointerException on every call.
 */
package unnamed;

public final class NonComparable {
	@Override
	public final boolean equals(Object other) {
		throw null;
	}

	@Override
	public final int hashCode() {
		throw null;
	}
}
