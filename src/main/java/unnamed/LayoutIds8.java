/*
 * Holds one layout resource id as a constant.
 */
package unnamed;

public final class LayoutIds8 {
    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 2131625052;
    }
}
