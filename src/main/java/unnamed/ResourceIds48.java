package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class ResourceIds48 {

    public static final int actionItem = R.id.toolbar_action;
    public static final int menuAction = R.id.menuAction;

    private ResourceIds48() {
    }
}
