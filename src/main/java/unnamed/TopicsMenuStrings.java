package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class TopicsMenuStrings {

    public static final int title = R.string.topics_menu_title;

    private TopicsMenuStrings() {
    }
}
