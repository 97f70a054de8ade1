/*
 * Provides a UserScopedCache for the given context and user. It throws NullPointerException if the
 * factory returns null.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class UserScopedCacheProvider implements Provider3<UserScopedCache> {
    public static UserScopedCache provide(final Context context, final UserIdentifier userIdentifier) {
        return Preconditions.checkNotNull(RoomShareClipFactory.createClipController(context, userIdentifier));
    }
}
