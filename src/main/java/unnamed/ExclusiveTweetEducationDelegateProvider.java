package unnamed;

import com.twitter.tweetview.core.ui.superfollow.ExclusiveTimelineTweetEducationViewDelegateBinder;
import dagger.internal.Preconditions;

public final class ExclusiveTweetEducationDelegateProvider implements Provider3<ViewBinder7<?, ?>> {
  /**
   * Passes the exclusive timeline education binding through Preconditions.checkNotNullFromProvides before
   * returning it.
   */
  public static ViewBinder7<?, ?> provide(ExclusiveTimelineTweetEducationViewDelegateBinder arg) {
    return Preconditions.checkNotNullFromProvides(TweetViewBindings.bindExclusiveTimelineEducation(arg));
  }
}
