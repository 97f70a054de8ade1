package unnamed;

/**
 * Applies a following or followed-by state to a user's friendship flags ({@link FlagUtils2}: 1 following,
 * 2 followed by); a null state leaves the flags as they are.
 */
public final class FriendshipUtils {
    private FriendshipUtils() {
    }

    public static int applyFollowing(int friendship, Boolean following) {
        return apply(friendship, 1, following);
    }

    public static int applyFollowedBy(int friendship, Boolean followedBy) {
        return apply(friendship, 2, followedBy);
    }

    private static int apply(int friendship, int flag, Boolean value) {
        if (value == null) {
            return friendship;
        }
        return value ? FlagUtils2.setFlag(friendship, flag) : FlagUtils2.clearFlag(friendship, flag);
    }
}
