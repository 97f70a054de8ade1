package unnamed;

/**
 * Layout resource ids of the blocked accounts screen, as R holds them.
 */
public final class BlockedUsersLayouts {

    /** The screen's content: its tabs and their pager. */
    public static final int content = R.layout.blocked_users_content;

    private BlockedUsersLayouts() {
    }
}
