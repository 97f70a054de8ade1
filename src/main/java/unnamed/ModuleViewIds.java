package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class ModuleViewIds {

    public static final int about_view_container = R.id.about_view_container;
    public static final int newsletter_container = R.id.newsletter_container;
    public static final int shop_module_container = R.id.shop_module_container;
    public static final int link_module_container = R.id.link_module_container;

    private ModuleViewIds() {
    }
}
