/*
 * Holds two integer resource identifiers as compile-time constants.
 */
package unnamed;

public final class LayoutIds11 {
  public static final int itemLayout = 2131428561;
  public static final int contentLayout = 2131428558;
}
