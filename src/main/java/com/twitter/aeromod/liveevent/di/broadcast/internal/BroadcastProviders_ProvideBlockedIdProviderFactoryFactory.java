/*
 * Provider for the blocked-id SubgraphCache. It has no inputs, so get() and create() both just
 * call BroadcastProviderFactories.createBlockedIdProviders.
 */
package com.twitter.aeromod.liveevent.di.broadcast.internal;

import unnamed.AccessFilter;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.SubgraphCache;

public final class BroadcastProviders_ProvideBlockedIdProviderFactoryFactory implements Provider<SubgraphCache<String, AccessFilter>> {
  public static SubgraphCache<String, AccessFilter> create() {
    // A null result fails here with NullPointerException instead of being handed on.
    return Preconditions.checkNotNullFromProvides(BroadcastProviderFactories.createBlockedIdProviders());
  }

  @Override
  public SubgraphCache<String, AccessFilter> get() {
    return create();
  }
}
