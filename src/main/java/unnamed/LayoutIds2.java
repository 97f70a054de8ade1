/*
 * Two int constants, firstLayoutRes and secondLayoutRes, with consecutive values.
 */
package unnamed;

public final class LayoutIds2 {
  public static final int firstLayoutRes = 2130969494;
  public static final int secondLayoutRes = 2130969495;
}
