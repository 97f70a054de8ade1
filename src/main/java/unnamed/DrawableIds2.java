/*
 * Holds two integer constants, set once in a static initializer.
 */
package unnamed;

public final class DrawableIds2 {
    public static final int ICON_PRIMARY;
    public static final int ICON_SECONDARY;
    
    static {
        ICON_PRIMARY = 2131232735;
        ICON_SECONDARY = 2131232737;
    }
}
