/*
 * Four int resource-identifier constants for a root layout, a spinner item and the toolbar.
 */
package unnamed;

public final class ResourceIds66 {
    public static final int ID_ROOT_LAYOUT = 2131625594;
    public static final int ID_SPINNER_ITEM = 2131624531;
    public static final int ID_TOOLBAR_MENU = 2131624789;
    public static final int ID_TOOLBAR_TITLE = 2131624790;
}
