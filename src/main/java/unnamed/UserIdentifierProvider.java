package unnamed;

import com.twitter.app.profiles.FollowersYouKnowArgs;
import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class UserIdentifierProvider implements Factory<UserIdentifier> {
    public static UserIdentifier provideUserIdentifier(FollowersYouKnowArgs followersYouKnowArgs) {
        // Supplies the user identifier taken from the followers args, passed through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ProfilesModule.provideUserIdentifier(followersYouKnowArgs));
    }
}
