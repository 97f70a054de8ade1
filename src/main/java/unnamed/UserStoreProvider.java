package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class UserStoreProvider implements Provider3<TimelineIdentifier> {
    public static TimelineIdentifier provide(UserIdentifier userIdentifier) {
        // The user's timeline identifier goes through a null check before it is returned.
        return ProviderUtils3.checkNotNull(TimelineIdentifiers.forUser(userIdentifier));
    }
}
