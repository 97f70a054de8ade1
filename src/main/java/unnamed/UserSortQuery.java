package unnamed;

/**
 * The %s in USER_ORDER_BY takes the username; MAX_VALUE beats the 0 or 4 from the flag test.
 */
public interface UserSortQuery extends ContentCallback2
{
    /**
     * Orders the user with the given username first, then by group flag.
     */
    public static final String USER_ORDER_BY
            = "CASE users_username WHEN \"%s\" THEN " + Integer.MAX_VALUE
            + " ELSE (user_groups_g_flags & 4) END DESC";

    public interface Callbacks extends SortQueryBase.Callbacks
    {
        public UsersTable.Record getUser();

        public SettingsStore.Settings getSettings();
    }
}
