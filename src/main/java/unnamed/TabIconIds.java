package unnamed;

/**
 * Ids of the main screen's bottom bar items, as R holds them.
 */
public final class TabIconIds {

    /** The drawer, the bottom bar's item that is active while it is open. */
    public static final int drawerItem = R.id.main_drawer;

    private TabIconIds() {
    }
}
