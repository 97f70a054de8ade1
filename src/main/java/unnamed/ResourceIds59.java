/*
 * Holds four string resource identifiers as constants assigned in a static initializer.
 */
package unnamed;

public final class ResourceIds59 {
  public static final int firstStringRes;
  public static final int secondStringRes;
  public static final int thirdStringRes;
  public static final int fourthStringRes;

  static {
    firstStringRes = 2131955153;
    secondStringRes = 2131955154;
    thirdStringRes = 2131955155;
    fourthStringRes = 2131955156;
  }
}
