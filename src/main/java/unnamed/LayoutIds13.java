/*
 * Holds one integer identifier, MAIN_LAYOUT_ID, as a compile-time constant.
 */
package unnamed;

public final class LayoutIds13 {
   public static final int MAIN_LAYOUT_ID = 2131167408;
}
