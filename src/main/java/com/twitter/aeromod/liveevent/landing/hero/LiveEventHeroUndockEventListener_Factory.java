/*
 * Builds LiveEventHeroUndockEventListener from four providers: the video docking controller, the
 * top scrollable controller, the carousel item dispatcher and the undock event source. get queries
 * them in that order and create passes the results to the constructor, producing a new listener
 * per call. The hero controller factory takes this listener type as one of its inputs.
 */
package com.twitter.aeromod.liveevent.landing.hero;

import unnamed.CarouselItemDispatcher;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;
import unnamed.LiveEventHeroUndockEventListener;
import unnamed.TopScrollableController;
import unnamed.UndockEventSource;

import com.twitter.aeromod.liveevent.dock.LiveEventVideoDockingController;

/** A {@link InstanceFactory} for {@link LiveEventHeroUndockEventListener}. */
public final class LiveEventHeroUndockEventListener_Factory
    implements InstanceFactory<LiveEventHeroUndockEventListener> {

  private InstanceProvider<LiveEventVideoDockingController> dockingControllerProvider;

  private InstanceProvider<TopScrollableController> topScrollableProvider;

  /**
   * The same dispatcher type also feeds HeroContainerPresenter_Factory; whether both receive one
   * instance depends on this provider.
   */
  private InstanceProvider<CarouselItemDispatcher> carouselItemDispatcherProvider;

  private InstanceProvider<UndockEventSource> undockEventSourceProvider;

  public static LiveEventHeroUndockEventListener create(
      LiveEventVideoDockingController dockingController,
      TopScrollableController topScrollable,
      CarouselItemDispatcher carouselItemDispatcher,
      UndockEventSource undockEventSource) {
    return new LiveEventHeroUndockEventListener(
        dockingController, topScrollable, carouselItemDispatcher, undockEventSource);
  }

  @Override
  public LiveEventHeroUndockEventListener get() {
    return create(
        dockingControllerProvider.get(),
        topScrollableProvider.get(),
        carouselItemDispatcherProvider.get(),
        undockEventSourceProvider.get());
  }
}
