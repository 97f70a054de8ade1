package unnamed;

/**
 * Menus of the communities settings screens, by resource id.
 */
public final class MenuIds2 {

    public static final int edit_menu = R.menu.edit_menu;

    private MenuIds2() {
    }
}
