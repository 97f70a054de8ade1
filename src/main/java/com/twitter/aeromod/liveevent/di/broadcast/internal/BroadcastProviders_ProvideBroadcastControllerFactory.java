/*
 * Provider for BroadcastController: get() pulls one value from each of seven Provider4 fields and
 * passes them, in the same order, to the static create. That method calls
 * BroadcastProviderFactories.createBroadcastController and null-checks the result. The static
 * create lets code that already holds the dependencies build a controller without the provider
 * fields.
 */
package com.twitter.aeromod.liveevent.di.broadcast.internal;

import unnamed.BroadcastClock;
import unnamed.BroadcastController;
import unnamed.BroadcastEventSource;
import unnamed.BroadcastSessionStore;
import unnamed.DelegatingStats;
import unnamed.ImageLoaderFactory;
import unnamed.KeyedStateStore;
import unnamed.NetworkQuality;
import javax.inject.Provider;
import unnamed.Provider4;
import dagger.internal.Preconditions;

public final class BroadcastProviders_ProvideBroadcastControllerFactory implements Provider<BroadcastController> {
  /**
   * Each field supplies one constructor argument and is read anew on every get(), so whether
   * instances are shared depends on these providers.
   */
  private Provider4<BroadcastSessionStore> sessionStoreProvider;

  private Provider4<BroadcastEventSource> eventSourceProvider;

  private Provider4<BroadcastClock> clockProvider;

  private Provider4<ImageLoaderFactory> imageLoaderFactoryProvider;

  private Provider4<NetworkQuality> networkQualityProvider;

  private Provider4<KeyedStateStore> keyedStateStoreProvider;

  private Provider4<DelegatingStats> delegatingStatsProvider;

  public static BroadcastController create(BroadcastSessionStore sessionStore,
      BroadcastEventSource eventSource,
      BroadcastClock clock, ImageLoaderFactory imageLoaderFactory, NetworkQuality networkQuality,
      KeyedStateStore keyedStateStore, DelegatingStats delegatingStats) {
    // checkNotNullFromProvides throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(BroadcastProviderFactories.createBroadcastController(sessionStore, eventSource, clock, imageLoaderFactory, networkQuality, keyedStateStore, delegatingStats));
  }

  @Override
  public BroadcastController get() {
    return create(sessionStoreProvider.get(), eventSourceProvider.get(), clockProvider.get(), imageLoaderFactoryProvider.get(), networkQualityProvider.get(), keyedStateStoreProvider.get(), delegatingStatsProvider.get());
  }
}
