/*
 * Builds a LiveEventPresenter2 from a TimelineModel, a RefreshTimer, the live event timeline
 * arguments and the live event configuration. On every get() call it resolves each value from its
 * Provider4 field and passes them in that order through the static newInstance.
 */
package com.twitter.aeromod.liveevent.landing.timeline;

import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.LiveEventPresenter2;
import unnamed.LiveEventTimelineArgs;
import javax.inject.Provider;
import unnamed.Provider4;
import unnamed.RefreshTimer;
import unnamed.TimelineModel;

public final class TimelineUpdatePresenter_Factory implements Provider<LiveEventPresenter2> {
  private Provider4<TimelineModel> modelProvider;

  private Provider4<RefreshTimer> sourceProvider;

  private Provider4<LiveEventTimelineArgs> reporterProvider;

  private Provider4<LiveEventConfiguration> configurationProvider;

  @Override
  public LiveEventPresenter2 get() {
    return newInstance(modelProvider.get(), sourceProvider.get(), reporterProvider.get(), configurationProvider.get());
  }

  /**
   * The names mislead here: source is the RefreshTimer and reporter is the LiveEventTimelineArgs.
   */
  public static LiveEventPresenter2 newInstance(TimelineModel model, RefreshTimer source,
      LiveEventTimelineArgs reporter, LiveEventConfiguration configuration) {
    return new LiveEventPresenter2(model, source, reporter, configuration);
  }
}
