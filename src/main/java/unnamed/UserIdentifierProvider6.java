package unnamed;

import com.twitter.util.user.UserIdentifier;

/** Provides the user identifier for the given session. */
public final class UserIdentifierProvider6 implements Provider3<UserIdentifier> {

    /**
     * The module's identifier passes through checkProvided before it is returned.
     */
    public static UserIdentifier provide(Session session) {
        return ProviderUtils3.checkProvided(SessionModule.provideUserIdentifier(session));
    }
}
