/*
 * Supplies LiveEventCarouselItemClickListener instances: get() delegates to the static create(),
 * which builds a new listener with no arguments on every call.
 */
package com.twitter.aeromod.liveevent.landing.carousel;

import unnamed.LiveEventCarouselItemClickListener;
import unnamed.Provider3;

public final class LiveEventCarouselItemClickListener_Factory implements Provider3<LiveEventCarouselItemClickListener> {
  @Override
  public LiveEventCarouselItemClickListener get() {
    return create();
  }

  public static LiveEventCarouselItemClickListener create() {
    return new LiveEventCarouselItemClickListener();
  }
}
