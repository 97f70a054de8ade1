/*
 * Groups four fixed integer constants so other code can refer to them by name.
 */
package unnamed;

/**
 * Holds drawable resource IDs.
 */
public final class IconResIds {

    public static final int ICON_RES_1 = 2131231591;
    public static final int ICON_RES_2 = 2131231673;
    public static final int ICON_RES_3 = 2131231674;
    public static final int ICON_RES_4 = 2131231675;
}
