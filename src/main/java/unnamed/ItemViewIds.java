package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class ItemViewIds {

    public static final int thumbnail = R.id.thumbnail;
    public static final int title = R.id.title;

    private ItemViewIds() {
    }
}
