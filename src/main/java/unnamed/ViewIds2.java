package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class ViewIds2 {

    public static final int child_view = R.id.child_view;

    private ViewIds2() {
    }
}
