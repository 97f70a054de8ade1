/*
 * Derives the timeline identifier for the given user, throwing a NullPointerException if the
 * factory returns null.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class UserStoreProvider implements Provider3<TimelineIdentifier> {
    public static TimelineIdentifier provide(UserIdentifier userIdentifier) {
        return Preconditions.checkNotNull(TimelineIdentifiers.forUser(userIdentifier));
    }
}
