/*
 * Holds three int constants assigned in a static block: two fixed literals and one copied from
 * R.dimen.
 */
package unnamed;

public final class DimenResources {
    public static final int SPACING_LARGE;
    public static final int SPACING_SMALL;
    public static final int NAVIGATION_ICON_INSET;

    static {
        SPACING_SMALL = 2131166181;
        SPACING_LARGE = 2131166182;
        NAVIGATION_ICON_INSET = R.dimen.room_host_analytics_navigation_icon_inset;
    }
}
