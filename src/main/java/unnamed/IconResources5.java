/*
 * Holds two fixed integer resource ids, named for a small and a large icon.
 */
package unnamed;

public final class IconResources5 {

    public static final int ICON_SMALL = 2131232305;
    public static final int ICON_LARGE = 2131232306;
}
