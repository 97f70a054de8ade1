/*
 * Converts following timeline args to a user identifier by handing them to FollowingUserMapper.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class UserIdentifierMapper {
    public static UserIdentifier toUserIdentifier(FollowingTimelineArgs args) {
        return FollowingUserMapper.toUserIdentifier(args);
    }
}
