/*
 * Holds a single Android resource id as an int constant.
 */
package unnamed;

public final class LayoutIds14 {
  public static final int resourceId = 2131689522;
}
