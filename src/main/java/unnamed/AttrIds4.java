/*
 * Groups four int constants that other code reads by name; each value is fixed at compile time.
 */
package unnamed;

public final class AttrIds4 {
  public static final int attrFirst = 2130969193;
  public static final int attrSecond = 2130969195;
  public static final int attrThird = 2130969200;
  public static final int attrFourth = 2130969964;
}
