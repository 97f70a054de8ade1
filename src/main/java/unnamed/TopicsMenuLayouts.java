package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class TopicsMenuLayouts {

    public static final int menu = R.menu.topics_menu;

    private TopicsMenuLayouts() {
    }
}
