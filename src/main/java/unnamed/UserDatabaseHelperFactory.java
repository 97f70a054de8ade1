/*
 * Builds a UserDatabaseHelper for one user from the context, open-helper factory and Enabled value
 * through UserDatabaseHelperProvider. Dagger's Preconditions.checkNotNull rejects a null result.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class UserDatabaseHelperFactory implements Provider3<UserDatabaseHelper> {
    public static UserDatabaseHelper create(Context context, UserIdentifier userIdentifier, RequeryAwareOpenHelperFactory.Factory openHelper, Enabled enabled) {
        return Preconditions.checkNotNull(UserDatabaseHelperProvider.provide(context, userIdentifier, openHelper, enabled));
    }
}
