/*
 * Immutable pairing of a nullability mode with a warning-only flag, shaped like a Kotlin data
 * class. It provides value equality, hashing and toString over both fields, plus copy helpers.
 * copy$default fills each argument whose bit is set in mask from the existing instance before
 * calling copy.
 */
package unnamed;

public final class NullabilityQualifierWithMigrationStatus {
   private final NullabilityMode qualifier;
   private final boolean isForWarningOnly;

   public NullabilityQualifierWithMigrationStatus(NullabilityMode qualifier, boolean isForWarningOnly) {
      super();
      qkk.g(qualifier, "qualifier");
      this.qualifier = qualifier;
      this.isForWarningOnly = isForWarningOnly;
   }

   public final NullabilityMode getQualifier() {
      return this.qualifier;
   }

   public final boolean isForWarningOnly() {
      return this.isForWarningOnly;
   }

   public final NullabilityQualifierWithMigrationStatus copy(NullabilityMode qualifier, boolean isForWarningOnly) {
      qkk.g(qualifier, "qualifier");
      return new NullabilityQualifierWithMigrationStatus(qualifier, isForWarningOnly);
   }

   /**
    * Bit 1 keeps the current qualifier and bit 2 keeps the current flag. For example, mask 2 with
    * a new qualifier uses that qualifier and keeps isForWarningOnly. marker is not read.
    */
   public static NullabilityQualifierWithMigrationStatus copy$default(NullabilityQualifierWithMigrationStatus status, NullabilityMode qualifier, boolean isForWarningOnly, int mask, Object marker) {
      if ((mask & 1) != 0) {
         qualifier = status.qualifier;
      }

      if ((mask & 2) != 0) {
         isForWarningOnly = status.isForWarningOnly;
      }

      return status.copy(qualifier, isForWarningOnly);
   }

   @Override
   public String toString() {
      return "NullabilityQualifierWithMigrationStatus(qualifier=" + this.qualifier + ", isForWarningOnly=" + this.isForWarningOnly + ')';
   }

   @Override
   public int hashCode() {
      // Qualifier hash times 31, plus 1 when warning-only and 0 otherwise.
      int result = this.qualifier.hashCode();
      boolean forWarningOnly = this.isForWarningOnly;
      int flag = forWarningOnly ? 1 : 0;
      if (forWarningOnly) {
         flag = 1;
      }

      return result * 31 + flag;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NullabilityQualifierWithMigrationStatus)) {
         return false;
      } else {
         NullabilityQualifierWithMigrationStatus that = (NullabilityQualifierWithMigrationStatus)other;
         // Qualifiers are compared by reference with != rather than with equals.
         if (this.qualifier != that.qualifier) {
            return false;
         } else {
            return this.isForWarningOnly == that.isForWarningOnly;
         }
      }
   }

   /**
    * Defaulting constructor: when bit 2 of mask is set, isForWarningOnly becomes false whatever
    * the argument. The qualifier is always taken as given.
    */
   public NullabilityQualifierWithMigrationStatus(NullabilityMode qualifier, boolean isForWarningOnly, int mask, aod marker) {
      this(qualifier, (mask & 2) != 0 ? false : isForWarningOnly);
   }
}
