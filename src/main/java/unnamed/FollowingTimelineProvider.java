package unnamed;

import com.twitter.users.timeline.FollowingTimelineContentViewArgs;
import dagger.internal.Preconditions;

public final class FollowingTimelineProvider implements Provider3<FollowingTimelineContentViewArgs> {
   public static FollowingTimelineContentViewArgs provideArgs(IntentArgs2 intentargs) {
      // Forwards the intent args to the module and passes the result through requireNonNull.
      return Preconditions.checkNotNull(FollowingTimelineModule.provideArgs(intentargs));
   }
}
