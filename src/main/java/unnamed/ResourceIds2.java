/*
 * Fixed Android resource identifiers for an item layout and its container, icon and label views.
 */
package unnamed;

public final class ResourceIds2 {

    public static final int ITEM_LAYOUT = 2131427794;

    public static final int CONTAINER_ID = 2131429068;
    public static final int ICON_ID = 2131430308;
    public static final int LABEL_ID = 2131430654;
}
