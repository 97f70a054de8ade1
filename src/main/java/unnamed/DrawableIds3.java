/*
 * Holds four drawable resource IDs assigned in a static initializer. Because of that, they are not
 * compile-time constants and readers load them at runtime.
 */
package unnamed;

public final class DrawableIds3 {
    public static final int ICON_PRIMARY;
    public static final int ICON_QUATERNARY;
    public static final int ICON_SECONDARY;
    public static final int ICON_TERTIARY;

    static {
        ICON_PRIMARY = 2131230856;
        ICON_SECONDARY = 2131230857;
        ICON_TERTIARY = 2131230858;
        ICON_QUATERNARY = 2131230859;
    }
}
