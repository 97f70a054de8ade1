package unnamed;

import com.twitter.app.profiles.FollowersYouKnowArgs;
import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class UserIdentifierProvider implements qag<UserIdentifier> {
    public static UserIdentifier provideUserIdentifier(FollowersYouKnowArgs followersYouKnowArgs) {
        // Supplies the user identifier taken from the followers args, passed through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ProfilesModule.provideUserIdentifier(followersYouKnowArgs));
    }
}
