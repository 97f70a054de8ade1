/*
 * Holds one layout resource id constant, assigned in a static initializer.
 */
package unnamed;

public final class LayoutResources3 {

    public static final int LAYOUT_ID;

    static {
        LAYOUT_ID = 2130970299;
    }
}
