/*
 * Holds one int resource id constant, DEFAULT_THEME.
 */
package unnamed;

public final class ThemeIds {
    public static final int DEFAULT_THEME;

    static {
        DEFAULT_THEME = 2132019010;
    }
}
