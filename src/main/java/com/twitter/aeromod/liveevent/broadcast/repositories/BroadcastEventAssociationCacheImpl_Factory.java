/*
 * Dagger factory with no inputs whose get() returns a new BroadcastEventAssociationCacheImpl each
 * call, so this factory alone never hands two callers the same cache.
 */
package com.twitter.aeromod.liveevent.broadcast.repositories;

import unnamed.BroadcastEventAssociationCacheImpl;
import dagger.internal.Factory;

public final class BroadcastEventAssociationCacheImpl_Factory implements Factory<BroadcastEventAssociationCacheImpl> {
  @Override
  public BroadcastEventAssociationCacheImpl get() {
    return BroadcastEventAssociationCacheImpl_Factory.create();
  }

  public static BroadcastEventAssociationCacheImpl create() {
    return new BroadcastEventAssociationCacheImpl();
  }
}
