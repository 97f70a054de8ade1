package unnamed;

/**
 * Equality is not supported for this type; both methods always throw.
 */
public final class UnsupportedEquality {

  @Override
  public final boolean equals(Object that) {
    // throw null raises NullPointerException, so instances cannot be compared or hashed.
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
