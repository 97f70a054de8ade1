/*
 * Holds two fixed integer constants that are assigned once in the static initializer.
 */
package unnamed;

public final class IconResources3 {

    public static final int PRIMARY_ICON_RES;

    public static final int SECONDARY_ICON_RES;

    static {
        PRIMARY_ICON_RES = 2131231000;
        SECONDARY_ICON_RES = 2131231001;
    }

}
