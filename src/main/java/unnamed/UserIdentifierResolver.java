package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class UserIdentifierResolver {
    /**
     * Returns the user identifier for the given {@link FollowerTimelineArgs}.
     */
    public static UserIdentifier getUserIdentifier(FollowerTimelineArgs args) {
        // Delegates wholly to FollowerTimelineArgsHelper.fromArgs with no logic of its own.
        return FollowerTimelineArgsHelper.fromArgs(args);
    }
}
