/*
 * Holds a single int resource id constant for an icon.
 */
package unnamed;

public final class IconResourceIds2 {

    public static final int ID_ICON = 0x7f0b12e6;
}
