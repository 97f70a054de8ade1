/*
 * Provider for StreamTimestamps; get() and create() both return the null-checked result of
 * createPlaytimeProvider, which builds a new DelegatingStats per call.
 */
package com.twitter.aeromod.liveevent.di.broadcast.internal;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.StreamTimestamps;

public final class BroadcastProviders_ProvidePlaytimeProviderFactory implements Provider<StreamTimestamps> {
  public static StreamTimestamps create() {
    return Preconditions.checkNotNullFromProvides(BroadcastProviderFactories.createPlaytimeProvider());
  }

  @Override
  public StreamTimestamps get() {
    return create();
  }
}
