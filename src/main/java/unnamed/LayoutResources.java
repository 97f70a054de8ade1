package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class LayoutResources {

    public static final int layoutViewHolder = R.layout.layout_view_holder;
    /** The onboarding flow's start screen while its request runs: a spinner. */
    public static final int activityView = R.layout.list_loading_indicator_stub;

    private LayoutResources() {
    }
}
