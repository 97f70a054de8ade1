/*
 * Names each intervention type with an int code. fromValue scans the constants for a matching code
 * and falls back to Invalid, so fromValue(7) returns Invalid.
 */
package unnamed;

public enum InterventionType {
   Invalid(0),
   LiveEvent(1),
   SoftIntervention(2),
   AuthorAppeal(3);

   public final int value;

   private InterventionType(int v) {
      this.value = v;
   }

   public static InterventionType fromValue(int n) {
      for (InterventionType type : values()) {
         if (type.value == n) {
            return type;
         }
      }

      return Invalid;
   }
}
