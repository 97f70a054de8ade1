/*
 * Holds one style resource id, assigned once in a static initializer.
 */
package unnamed;

public final class ResourceIds39 {
  public static final int styleResId;

  static {
    styleResId = 2131689489;
  }
}
