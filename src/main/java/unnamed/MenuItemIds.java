package unnamed;

/**
 * The ids of the toolbar's menu items that the screens' bases handle.
 */
public final class MenuItemIds {
    public static final int overflow = R.id.overflow;
    public static final int search = R.id.search;

    private MenuItemIds() {
    }
}
