package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class ToolbarStrings {

    public static final int title = R.string.toolbar_title;

    private ToolbarStrings() {
    }
}
