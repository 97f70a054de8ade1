/*
 * Holds three Android resource id constants for a title, a subtitle and a button, assigned in a
 * static block.
 */
package unnamed;

public final class ResourceIds13 {

    public static final int BUTTON_RES;

    public static final int SUBTITLE_RES;

    public static final int TITLE_RES;

    static {
        SUBTITLE_RES = 2131958292;
        BUTTON_RES = 2131958293;
        TITLE_RES = 2131953447;
    }
}
