/*
 * Provider for ClosedCaptionsExperimentCache with no inputs; get() and create() both return
 * ClosedCaptionsExperimentCache.create() through BroadcastDockProviderHelpers, failing with
 * NullPointerException if that returns null.
 */
package com.twitter.aeromod.liveevent.di.dock.internal;

import unnamed.ClosedCaptionsExperimentCache;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LiveEventBroadcastDockProviders_ProvideClosedCaptionsExperimentCacheFactory implements Provider<ClosedCaptionsExperimentCache> {
  public static ClosedCaptionsExperimentCache create() {
    return Preconditions.checkNotNullFromProvides(BroadcastDockProviderHelpers.createClosedCaptionsExperimentCache());
  }

  @Override
  public ClosedCaptionsExperimentCache get() {
    return create();
  }
}
