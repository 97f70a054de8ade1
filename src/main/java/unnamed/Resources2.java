/*
 * Holds one resource id constant, assigned in a static initializer.
 */
package unnamed;

public final class  Resources2 {

  public static final int titleResId;

  static {
    titleResId = 2131958784;
  }
}
