package unnamed;

import com.twitter.util.user.UserIdentifier;

/**
 * The unread count that a badge target shows, and the user it is counted for.
 */
public final class BadgeState {
    public final UserIdentifier userIdentifier;
    public final String targetName;
    public final int count;

    public BadgeState(UserIdentifier userIdentifier, String targetName, int count) {
        this.userIdentifier = userIdentifier;
        this.targetName = targetName;
        this.count = count;
    }

    /** No unread items yet. */
    public static BadgeState create(UserIdentifier userIdentifier, String targetName) {
        return new BadgeState(userIdentifier, targetName, 0);
    }
}
