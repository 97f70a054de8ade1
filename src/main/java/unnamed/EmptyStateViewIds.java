package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class EmptyStateViewIds {

    public static final int icon = R.id.icon;
    public static final int message = R.id.message;
    public static final int title = R.id.title;

    private EmptyStateViewIds() {
    }
}
