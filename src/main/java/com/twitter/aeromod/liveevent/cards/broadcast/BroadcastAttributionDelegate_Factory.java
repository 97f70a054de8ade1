/*
 * Dagger factory that builds a new BroadcastTitleResolver on each get() from the KeyValueStore2 in
 * dataSourceProvider; create lets callers pass that store directly instead of through a provider.
 */
package com.twitter.aeromod.liveevent.cards.broadcast;

import unnamed.BroadcastTitleResolver;
import unnamed.KeyValueStore2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BroadcastAttributionDelegate_Factory implements Factory<BroadcastTitleResolver> {
  private Provider<KeyValueStore2> dataSourceProvider;

  public static BroadcastTitleResolver create(KeyValueStore2 dataSource) {
    return new BroadcastTitleResolver(dataSource);
  }

  @Override
  public BroadcastTitleResolver get() {
    return BroadcastAttributionDelegate_Factory.create(dataSourceProvider.get());
  }
}
