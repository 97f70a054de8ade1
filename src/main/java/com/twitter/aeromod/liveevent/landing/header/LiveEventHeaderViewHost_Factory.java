/*
 * Builds LiveEventHeaderViewHost from eleven providers. get fetches one instance from each
 * provider, and create passes them to the constructor in its declared order: lifecycle, view
 * holder, scribe logger, share controller, presenter, hero controller, then the cover, score and
 * carousel hosts, the hero features and the metadata listener set.
 */
package com.twitter.aeromod.liveevent.landing.header;

import java.util.Set;

import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.LiveEventHeroFeatures;
import unnamed.LiveEventScoreViewHost;
import unnamed.MetadataListener;
import unnamed.ViewLifecycle;

/**
 * A {@link InstanceFactory}
 * for {@link LiveEventHeaderViewHost}.
 *
 */
public final class LiveEventHeaderViewHost_Factory implements InstanceFactory<LiveEventHeaderViewHost> {

  private InstanceProvider<ViewLifecycle> viewLifecycleProvider;

  /**
   * Supplies the holder whose header container becomes the host's content view; this provider is
   * queried on every get.
   */
  private InstanceProvider<LiveEventHeaderViewHost.ViewHolder> viewHolderProvider;

  private InstanceProvider<com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger> scribeLoggerProvider;

  private InstanceProvider<com.twitter.aeromod.liveevent.LiveEventShareController> liveEventProvider;

  /**
   * The new host registers itself as this presenter's listener, so a presenter shared between
   * builds reports to whichever host was constructed last.
   */
  private InstanceProvider<LiveEventHeaderPresenter> presenterProvider;

  private InstanceProvider<com.twitter.aeromod.liveevent.landing.hero.HeroController> heroViewHostProvider;

  private InstanceProvider<com.twitter.aeromod.liveevent.landing.cover.LiveEventCoverViewHost> coverViewHostProvider;

  private InstanceProvider<LiveEventScoreViewHost> scoreViewHostProvider;

  private InstanceProvider<com.twitter.aeromod.liveevent.landing.carousel.LiveEventCarouselViewHost> carouselViewHostProvider;

  private InstanceProvider<LiveEventHeroFeatures> featuresProvider;

  /**
   * The listener set is handed over as given, and each snapshot the host receives goes to every
   * member of it.
   */
  private InstanceProvider<Set<MetadataListener>> listenersProvider;

  public static LiveEventHeaderViewHost create(ViewLifecycle viewLifecycle,
      LiveEventHeaderViewHost.ViewHolder viewHolder,
      com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger scribeLogger,
      com.twitter.aeromod.liveevent.LiveEventShareController liveEvent,
      LiveEventHeaderPresenter presenter,
      com.twitter.aeromod.liveevent.landing.hero.HeroController heroViewHost,
      com.twitter.aeromod.liveevent.landing.cover.LiveEventCoverViewHost coverViewHost, LiveEventScoreViewHost scoreViewHost,
      com.twitter.aeromod.liveevent.landing.carousel.LiveEventCarouselViewHost carouselViewHost,
      LiveEventHeroFeatures features, Set<MetadataListener> listeners) {
    return new LiveEventHeaderViewHost(viewLifecycle, viewHolder, scribeLogger, liveEvent, presenter, heroViewHost, coverViewHost, scoreViewHost, carouselViewHost, features, listeners);
  }

  @Override
  public LiveEventHeaderViewHost get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order
    // and any side effects of theirs run in that sequence.
    return create(viewLifecycleProvider.get(), viewHolderProvider.get(), scribeLoggerProvider.get(), liveEventProvider.get(), presenterProvider.get(), heroViewHostProvider.get(), coverViewHostProvider.get(), scoreViewHostProvider.get(), carouselViewHostProvider.get(), featuresProvider.get(), listenersProvider.get());
  }
}
