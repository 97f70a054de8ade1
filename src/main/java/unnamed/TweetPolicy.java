package unnamed;

import com.twitter.util.user.UserIdentifier;

/**
 * What may be done with a post: a locked (protected) author's post is shared and linked by its
 * author alone, its author deletes it, and a post that the user marked as disliked is restricted.
 */
public final class TweetPolicy {

    private TweetPolicy() {
    }

    /** Whether the post is the given user's own (the id that the action sheet compares too). */
    private static boolean isOwn(Tweet2 tweet, UserIdentifier user) {
        return user != null && user.hasId(tweet.getRawId());
    }

    public static boolean canShare(Tweet2 tweet, UserIdentifier user) {
        return !tweet.isLockedUser() || isOwn(tweet, user);
    }

    public static boolean canCopyLink(Tweet2 tweet, UserIdentifier user) {
        return canShare(tweet, user);
    }

    public static boolean canDelete(Tweet2 tweet, UserIdentifier user) {
        return isOwn(tweet, user);
    }

    public static boolean isRestricted(Tweet2 tweet) {
        return tweet.isDisliked();
    }

    /** Promoted posts are exempt from the limited-actions expiry. */
    public static boolean isExempt(Tweet2 tweet) {
        return tweet.isPromoted();
    }
}
