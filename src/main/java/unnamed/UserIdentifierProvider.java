package unnamed;

import com.twitter.app.profiles.FollowersYouKnowArgs;
import com.twitter.util.user.UserIdentifier;

public final class UserIdentifierProvider implements qag<UserIdentifier> {
    public static UserIdentifier provideUserIdentifier(FollowersYouKnowArgs followersYouKnowArgs) {
        // Supplies the user identifier taken from the followers args, passed through zss.d.
        return zss.d(ProfilesModule.provideUserIdentifier(followersYouKnowArgs));
    }
}
