/*
 * Holds four int identifiers for the back, forward, close and more icons.
 */
package unnamed;

public final class IconResourceIds {
    public static final int ICON_BACK;
    public static final int ICON_FORWARD;
    public static final int ICON_CLOSE;
    public static final int ICON_MORE;

    static {
        // These are assigned in a static block rather than as constant expressions, so the fields
        // are not compile-time constants and callers read them at run time.
        ICON_BACK = 2131231173;
        ICON_FORWARD = 2131231175;
        ICON_CLOSE = 2131231176;
        ICON_MORE = 2131231179;
    }
}
