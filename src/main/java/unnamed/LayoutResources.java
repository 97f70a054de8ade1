package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class LayoutResources {

    public static final int layoutViewHolder = R.layout.layout_view_holder;

    private LayoutResources() {
    }
}
