package unnamed;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

/** Provides the user identifier for the given session. */
public final class UserIdentifierProvider6 implements Provider3<UserIdentifier> {

    /**
     * The module's identifier passes through checkProvided before it is returned.
     */
    public static UserIdentifier provide(Session session) {
        return Preconditions.checkNotNullFromProvides(SessionModule.provideUserIdentifier(session));
    }
}
