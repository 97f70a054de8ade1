package unnamed;

import com.twitter.util.user.UserIdentifier;

public final class UserIdentifierProvider5 implements Provider3<UserIdentifier> {
    public static UserIdentifier provide(BaseFragment baseFragment) {
        // Delegates to UserIdentifierModule and passes the result through ProviderUtils3.nonNull.
        return ProviderUtils3.nonNull(UserIdentifierModule.provideUserIdentifier(baseFragment));
    }
}
