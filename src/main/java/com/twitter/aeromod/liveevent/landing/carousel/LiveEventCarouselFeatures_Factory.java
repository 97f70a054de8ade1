/*
 * Supplies LiveEventCarouselFeatures: get() delegates to the static create(), which builds a new
 * instance with no arguments on each call.
 */
package com.twitter.aeromod.liveevent.landing.carousel;

import unnamed.LiveEventCarouselFeatures;
import unnamed.Provider3;

public final class LiveEventCarouselFeatures_Factory implements Provider3<LiveEventCarouselFeatures> {
  @Override
  public LiveEventCarouselFeatures get() {
    return create();
  }

  public static LiveEventCarouselFeatures create() {
    return new LiveEventCarouselFeatures();
  }
}
