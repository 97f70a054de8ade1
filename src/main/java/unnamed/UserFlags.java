package unnamed;

/**
 * A user's like and dislike marks, held in the user's flags as the two optional values that
 * {@link FlagUtils2} reads; a mark that was never set reads as not set.
 */
public final class UserFlags {

    private UserFlags() {
    }

    public static boolean isLiked(int flags) {
        return Boolean.TRUE.equals(FlagUtils2.readOptionalFlag65536(flags));
    }

    public static boolean isDisliked(int flags) {
        return Boolean.TRUE.equals(FlagUtils2.readOptionalFlag131072(flags));
    }
}
