/*
 * Supplies a new LiveEventDockCarouselTransitionEventListener on each get via create, which uses
 * the no-argument constructor; the hero controller factory takes this type.
 */
package com.twitter.aeromod.liveevent.landing.hero;

import unnamed.InstanceFactory;

/**
 * A {@link InstanceFactory} for {@link LiveEventDockCarouselTransitionEventListener}.
 */
public final class LiveEventDockCarouselTransitionEventListener_Factory implements InstanceFactory<LiveEventDockCarouselTransitionEventListener> {

  @Override
  public LiveEventDockCarouselTransitionEventListener get() {
    return create();
  }

  public static LiveEventDockCarouselTransitionEventListener create() {
    return new LiveEventDockCarouselTransitionEventListener();
  }
}
