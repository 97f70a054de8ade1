/*
 * Builds a LiveEventScribeClient from five injected providers. get() resolves each provider once,
 * in field order, and passes the values straight to create(), which hands them to the client
 * constructor in the same order. Each get() call yields a new client from fresh provider lookups;
 * nothing is cached here.
 */
package com.twitter.aeromod.liveevent.landing.carousel;

import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;

import unnamed.CompletableAction;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.SystemClock2;
import unnamed.ViewportProvider;

public final class LiveEventCarouselImpressionController_Factory implements Provider3<LiveEventScribeClient> {
  private Provider<LiveEventScribeLogger> scribeLogger;

  private Provider<SystemClock2> carouselDataProvider;

  private Provider<ViewportProvider> viewportProvider;

  private Provider<LiveEventScribeClient.PeriodicImpressionEmitter> emitterProvider;

  private Provider<CompletableAction> lifecycleProvider;

  @Override
  public LiveEventScribeClient get() {
    // Argument order must match the constructor's parameter order; the field named
    // carouselDataProvider is the one that supplies the SystemClock2 value.
    return create(scribeLogger.get(), carouselDataProvider.get(), viewportProvider.get(), emitterProvider.get(), lifecycleProvider.get());
  }

  public static LiveEventScribeClient create(LiveEventScribeLogger scribeLogger,
      SystemClock2 carouselDataProvider, ViewportProvider viewportProvider,
      LiveEventScribeClient.PeriodicImpressionEmitter emitterProvider,
      CompletableAction lifecycleProvider) {
    return new LiveEventScribeClient(scribeLogger, carouselDataProvider, viewportProvider, emitterProvider, lifecycleProvider);
  }
}
