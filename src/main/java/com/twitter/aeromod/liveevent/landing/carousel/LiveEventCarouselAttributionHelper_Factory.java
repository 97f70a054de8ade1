/*
 * Supplies LiveEventCarouselAttributionHelper instances: get() delegates to the static create(),
 * which constructs a new helper with no arguments on each call, so nothing is cached or shared.
 */
package com.twitter.aeromod.liveevent.landing.carousel;

import unnamed.LiveEventCarouselAttributionHelper;
import unnamed.Provider3;

public final class LiveEventCarouselAttributionHelper_Factory implements Provider3<LiveEventCarouselAttributionHelper> {
  @Override
  public LiveEventCarouselAttributionHelper get() {
    return create();
  }

  public static LiveEventCarouselAttributionHelper create() {
    return new LiveEventCarouselAttributionHelper();
  }
}
