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

    public static boolean isFollowing(int friendship) {
        return FlagUtils2.isFlag1(friendship);
    }

    /** Whether a follow request to the user is pending (flag 0x4000). */
    public static boolean isFollowRequestSent(int friendship) {
        return FlagUtils2.isFlag4000(friendship);
    }

    private static int apply(int friendship, int flag, Boolean value) {
        if (value == null) {
            return friendship;
        }
        return value ? FlagUtils2.setFlag(friendship, flag) : FlagUtils2.clearFlag(friendship, flag);
    }
}
