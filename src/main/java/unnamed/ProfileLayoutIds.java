package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class ProfileLayoutIds {

    public static final int preferenceCategory = R.layout.preference_category;
    public static final int smart_follow_header_view = R.layout.smart_follow_header_view;
    /** A row of a list of places or users: its title (UserItemAdapter). */
    public static final int userListItem = R.layout.user_list_item;

    private ProfileLayoutIds() {
    }
}
