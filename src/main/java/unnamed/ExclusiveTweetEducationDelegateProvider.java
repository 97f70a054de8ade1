package unnamed;

import com.twitter.tweetview.core.ui.superfollow.ExclusiveTimelineTweetEducationViewDelegateBinder;

public final class ExclusiveTweetEducationDelegateProvider implements Provider3<ViewBinder7<?, ?>> {
  /**
   * Passes the exclusive timeline education binding through ProviderUtils3.checkProvided before
   * returning it.
   */
  public static ViewBinder7<?, ?> provide(ExclusiveTimelineTweetEducationViewDelegateBinder arg) {
    return ProviderUtils3.checkProvided(TweetViewBindings.bindExclusiveTimelineEducation(arg));
  }
}
