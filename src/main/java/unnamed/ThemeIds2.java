/*
 * Holds a single int constant, assigned once in the static initializer.
 */
package unnamed;

public final class ThemeIds2 {
  public static final int themeId;

  static {
      themeId = 2132018050;
  }
}
