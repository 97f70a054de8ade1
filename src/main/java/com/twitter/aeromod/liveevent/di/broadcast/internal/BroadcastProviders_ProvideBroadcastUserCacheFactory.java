/*
 * Provider for BroadcastUserCache that needs no inputs; get() and create() both return the
 * null-checked result of createBroadcastUserCache, a new BroadcastUserCacheImpl per call.
 */
package com.twitter.aeromod.liveevent.di.broadcast.internal;

import unnamed.BroadcastUserCache;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BroadcastProviders_ProvideBroadcastUserCacheFactory implements Provider<BroadcastUserCache> {
  public static BroadcastUserCache create() {
    return Preconditions.checkNotNullFromProvides(BroadcastProviderFactories.createBroadcastUserCache());
  }

  @Override
  public BroadcastUserCache get() {
    return create();
  }
}
