/*
 * Builds a LiveEventTimelinePresenter from five dependencies: a repository, a store, a helper, the
 * live event configuration and a CompletableAction. get() resolves each Provider4 field once per
 * call and passes the values, in that order, through the static newInstance into the constructor.
 * Field names such as stateProvider, sourceProvider and scribeProvider do not describe the types
 * they yield, so trace each slot by its type.
 */
package com.twitter.aeromod.liveevent.landing.timeline;

import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.CompletableAction;
import unnamed.LiveEventTimelineHelper;
import unnamed.LiveEventTimelinePresenter;
import unnamed.LiveEventTimelineRepository;
import unnamed.LiveEventTimelineStore;
import javax.inject.Provider;
import unnamed.Provider4;

public final class LiveEventTimelinePresenter_Factory implements Provider<LiveEventTimelinePresenter> {
  private Provider4<LiveEventTimelineRepository> stateProvider;

  private Provider4<LiveEventTimelineStore> sourceProvider;

  private Provider4<LiveEventTimelineHelper> scribeProvider;

  private Provider4<LiveEventConfiguration> configurationProvider;

  private Provider4<CompletableAction> scrollProvider;

  @Override
  public LiveEventTimelinePresenter get() {
    return newInstance(stateProvider.get(), sourceProvider.get(), scribeProvider.get(), configurationProvider.get(), scrollProvider.get());
  }

  public static LiveEventTimelinePresenter newInstance(LiveEventTimelineRepository state,
      LiveEventTimelineStore source, LiveEventTimelineHelper scribe,
      LiveEventConfiguration configuration, CompletableAction scroll) {
    return new LiveEventTimelinePresenter(state, source, scribe, configuration, scroll);
  }
}
