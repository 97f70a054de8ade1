/*
 * Holds a single int constant, themeStyleRes, usable as a compile-time value.
 */
package unnamed;

public final class ThemeStyleIds {
    public static final int themeStyleRes = 2131951932;
}
