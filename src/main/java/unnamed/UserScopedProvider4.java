/*
 * Supplies the session adapter that UserGraphProviders builds for one user manager and user
 * identifier, and throws if it returns null.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class UserScopedProvider4 implements Provider3<ViewModelContract> {
    public static ViewModelContract provide(UserManager userManager, UserIdentifier userIdentifier) {
        return Preconditions.checkNotNullFromProvides(UserGraphProviders.createSessionAdapter(userManager, userIdentifier));
    }
}
