/*
 * Holds one title resource id assigned in a static initializer. Because it is not a constant
 * expression, readers get its value at class initialization and it is not inlined.
 */
package unnamed;

public final class ResourceIds69 {
  public static final int titleResId;

  static {
    titleResId = 2131954197;
  }
}
