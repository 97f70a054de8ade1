/*
 * Exposes the search surface settings menu label's string resource ID as a constant.
 */
package unnamed;

public final class ResourceIds42 {
    public static final int RESOURCE_ID = R.string.search_surface_menu_item_settings_label;
}
