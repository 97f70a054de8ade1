/*
 * Holds one layout resource id in a constant that is assigned in a static initializer.
 */
package unnamed;

public final class LayoutIds12 {
    public static final int LAYOUT_RES;

    static {
        LAYOUT_RES = 2131625486;
    }
}
