package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class UserScopedProvider4 implements Provider3<ViewModelContract> {
    /**
     * Gives the session adapter for this user, passed through checkProvided.
     */
    public static ViewModelContract provide(UserManager userManager, UserIdentifier userIdentifier) {
        return ProviderUtils3.checkProvided(UserGraphProviders.createSessionAdapter(userManager, userIdentifier));
    }
}
