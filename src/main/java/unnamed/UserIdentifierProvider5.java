package unnamed;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class UserIdentifierProvider5 implements Provider3<UserIdentifier> {
    public static UserIdentifier provide(BaseFragment baseFragment) {
        // Delegates to UserIdentifierModule and passes the result through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(UserIdentifierModule.provideUserIdentifier(baseFragment));
    }
}
