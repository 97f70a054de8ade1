/*
 * Holds two integer resource identifiers as compile-time constants.
 */
package unnamed;

public final class ResourceIds {
   public static final int first = 2131624117;
   public static final int second = 2131624582;
}
