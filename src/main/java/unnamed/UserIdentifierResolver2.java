package unnamed;

import com.twitter.app.users.UsersViewArgs;
import com.twitter.util.user.UserIdentifier;

public final class UserIdentifierResolver2 implements Provider3<UserIdentifier> {

    /**
     * Returns the result of resolveUser only after it passes requireNonNullResult.
     */
    public static UserIdentifier resolve(UserIdentifier uid, UsersViewArgs injector) {
        return ProviderUtils3.requireNonNullResult(UsersViewProviders.resolveUser(uid, injector));
    }
}
