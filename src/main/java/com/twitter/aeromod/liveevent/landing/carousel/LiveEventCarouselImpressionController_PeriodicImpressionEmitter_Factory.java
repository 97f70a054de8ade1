/*
 * Supplies the nested LiveEventScribeClient.PeriodicImpressionEmitter: get() delegates to
 * create(), which builds a new emitter with no arguments each time, so every client gets its own
 * emitter.
 */
package com.twitter.aeromod.liveevent.landing.carousel;

import unnamed.Provider3;

public final class LiveEventCarouselImpressionController_PeriodicImpressionEmitter_Factory implements Provider3<LiveEventScribeClient.PeriodicImpressionEmitter> {
  @Override
  public LiveEventScribeClient.PeriodicImpressionEmitter get() {
    return create();
  }

  public static LiveEventScribeClient.PeriodicImpressionEmitter create() {
    return new LiveEventScribeClient.PeriodicImpressionEmitter();
  }
}
