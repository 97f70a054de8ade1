package unnamed;

/**
 * The kinds of DM conversations by their ids: a one-to-one conversation's id joins its two users' ids
 * with "-" (a group's id has none, as UserListUtils.isSelfOnly reads it).
 */
public final class ConversationTypes {

    private ConversationTypes() {
    }

    /** The one-to-one conversation of the two users: the same id whichever of them asks (smaller id first). */
    public static String buildConversationId(long userId, long otherUserId) {
        return Math.min(userId, otherUserId) + "-" + Math.max(userId, otherUserId);
    }
}
