/*
 * Holds one layout resource id, assigned in a static initializer.
 */
package unnamed;

public final class LayoutResources4 {
    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 2131624603;
    }
}
