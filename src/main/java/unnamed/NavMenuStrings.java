package unnamed;

/**
 * Texts of the navigation menu's toolbar, by resource id.
 */
public final class NavMenuStrings {

    public static final int title = R.string.nav_menu_title;
}
