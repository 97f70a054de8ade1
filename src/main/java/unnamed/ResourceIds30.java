/*
 * Holds three layout resource ids. They are assigned in a static block, so they are not
 * compile-time constants and callers read them at run time.
 */
package unnamed;

/**
 * Resource ids.
 */
public final class ResourceIds30 {
    public static final int LAYOUT_FOOTER;
    public static final int LAYOUT_ROW;
    public static final int LAYOUT_TITLE;

    static {
        LAYOUT_FOOTER = 2131624635;
        LAYOUT_ROW = 2131625809;
        LAYOUT_TITLE = 2131625811;
    }
}
