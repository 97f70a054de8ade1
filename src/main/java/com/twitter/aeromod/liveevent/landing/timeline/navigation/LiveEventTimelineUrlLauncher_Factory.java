/*
 * Builds LiveEventTimelineUrlLauncher instances from three providers, each of which is queried
 * once per get() call.
 */
package com.twitter.aeromod.liveevent.landing.timeline.navigation;

import unnamed.LiveEventTimelineUrlLauncher;
import unnamed.Navigator;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.TimelineVisibilityChecker;
import unnamed.TweetDetailSource;

public final class LiveEventTimelineUrlLauncher_Factory implements Provider3<LiveEventTimelineUrlLauncher> {
  private Provider<TweetDetailSource> contextProvider;

  private Provider<Navigator<?>> urlHandlerProvider;

  private Provider<TimelineVisibilityChecker> navigatorProvider;

  /**
   * The navigator is accepted with a wildcard type, so any Navigator parameterization is passed
   * through unchanged.
   */
  public static LiveEventTimelineUrlLauncher newInstance(TweetDetailSource context,
      Navigator<?> urlHandler, TimelineVisibilityChecker navigator) {
    return new LiveEventTimelineUrlLauncher(context, urlHandler, navigator);
  }

  @Override
  public LiveEventTimelineUrlLauncher get() {
    // Each call asks every provider again, so whether launchers share a TweetDetailSource,
    // Navigator or TimelineVisibilityChecker depends on how those providers are scoped.
    return newInstance(contextProvider.get(), urlHandlerProvider.get(), navigatorProvider.get());
  }
}
