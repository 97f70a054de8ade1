/*
 * Derives a UserIdentifier from UsersArgs via UserIdentifierFactory; Dagger's
 * checkNotNullFromProvides throws if it returns null.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class UserIdentifierProvider4 implements Provider3<UserIdentifier> {
    public static UserIdentifier provide(com.twitter.app.users.UsersArgs provider) {
        return Preconditions.checkNotNullFromProvides(UserIdentifierFactory.fromArgs(provider));
    }
}
