/*
 * Resolves a UserIdentifier from the given identifier and UsersViewArgs through
 * UsersViewProviders; dagger's checkNotNull throws NullPointerException if no user comes back.
 */
package unnamed;

import com.twitter.app.users.UsersViewArgs;
import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class UserIdentifierResolver2 implements Provider3<UserIdentifier> {

    public static UserIdentifier resolve(UserIdentifier uid, UsersViewArgs injector) {
        return Preconditions.checkNotNull(UsersViewProviders.resolveUser(uid, injector));
    }
}
