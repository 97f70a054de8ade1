/*
 * Two integer resource id constants for a toolbar title and subtitle.
 */
package unnamed;

public final class ResourceIds67 {
    public static final int TOOLBAR_TITLE_RES = 2131953793;
    public static final int TOOLBAR_SUBTITLE_RES = 2131958289;
}
