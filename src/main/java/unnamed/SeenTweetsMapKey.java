/*
 * Holds one int and implements the MethodPriority annotation interface by hand. Its equals
 * compares only that int against any MethodPriority's value0, and toString prints the value inside
 * a fixed descriptor.
 */
package unnamed;

public final class SeenTweetsMapKey implements MethodPriority {
  private final int value;
  public SeenTweetsMapKey(int value) {
    this.value = value;
  }

  @Override public Class<? extends MethodPriority> annotationType() {
    return MethodPriority.class;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MethodPriority) {
      MethodPriority other = (MethodPriority) o;
      return (this.value == other.value0());
    }
    return false;
  }

  @Override public int hashCode() {
    // The hash is a fixed constant XORed with the value, so equal values give equal hashes, as
    // equals requires.
    int h$ = 0xcee59cdf;
    h$ ^= value;
    return h$;
  }

  @Override public String toString() {
    return "@com.twitter.database.impression.di.user.TimelinesDatabaseUserObjectSubgraph_SSM.MapKey_seenTweetsMap("
    + "value0=" + value
    + ")";
  }

  @Override public int value0() {
    return this.value;
  }
}
