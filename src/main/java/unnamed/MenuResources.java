package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class MenuResources {

    public static final int toolbarMenu = R.menu.toolbar_menu;

    private MenuResources() {
    }
}
