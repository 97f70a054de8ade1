/*
 * Maps a guest list action item to a UserRequestInfo, copying the username, display name, profile
 * image URL and verified flag.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

/**
 * Converts a guest list action item into a {@link UserRequestInfo}.
 */
public class UserRequestConverter extends AbstractMapper<GuestListAction.Item, UserRequestInfo> {

    /**
     * Builds a new UserRequestInfo on every call; the item's user id is wrapped by
     * UserIdentifier.fromId.
     */
    @Override
    public UserRequestInfo transform(GuestListAction.Item guestListUserActionMenuSection) {
        return new UserRequestInfo.Builder()
                .setUsername(guestListUserActionMenuSection.getUsername())
                .setDisplayName(guestListUserActionMenuSection.getDisplayName())
                .setProfileImageUrl(guestListUserActionMenuSection.getProfileImageUrl())
                .setUserIdentifier(UserIdentifier.fromId(guestListUserActionMenuSection.getUserId()))
                .setVerified(guestListUserActionMenuSection.isVerified())
                .build();
    }
}
