/*
 * Holds two integer resource identifiers as compile-time constants.
 */
package unnamed;

public final class IconResourceIds3 {
   public static final int PRIMARY_ID = 2131166588;
   public static final int SECONDARY_ID = 2131167371;
}
