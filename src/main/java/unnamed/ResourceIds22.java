/*
 * Holds four fixed resource identifiers, for an icon, a label, a color and a divider, assigned
 * once in a static initializer.
 */
package unnamed;

public final class ResourceIds22 {
    public static final int ICON_RES_ID;
    public static final int LABEL_RES_ID;
    public static final int COLOR_RES_ID;
    public static final int DIVIDER_RES_ID;

    static {
        ICON_RES_ID = 2131231473;
        LABEL_RES_ID = 2131231620;
        COLOR_RES_ID = 2131232708;
        DIVIDER_RES_ID = 2131232764;
    }


}
