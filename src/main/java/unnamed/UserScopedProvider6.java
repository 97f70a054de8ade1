/*
 * Builds the timeline identifier from the fragment args and the user, and rejects a null result.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class UserScopedProvider6 implements Provider3<TimelineIdentifier> {
   public static TimelineIdentifier provide(TimelineFragmentArgs args, UserIdentifier userIdentifier) {
      TimelineIdentifier identifier = TimelineIdentifierFactory.create(args, userIdentifier);
      return Preconditions.checkNotNullFromProvides(identifier);
   }
}
