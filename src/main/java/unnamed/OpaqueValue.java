package unnamed;

/**
 * Instances can't be compared or used as hash keys, since both methods throw.
 */
public final class OpaqueValue {
   // Always throws a NullPointerException.
   @Override
   public final boolean equals(Object other) {
      throw null;
   }

   // Always throws a NullPointerException.
   @Override
   public final int hashCode() {
      throw null;
   }
}
