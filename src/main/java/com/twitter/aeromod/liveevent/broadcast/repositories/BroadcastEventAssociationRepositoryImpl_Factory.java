/*
 * Dagger factory producing a new FirstItemLoader per get(), built from a remote event association
 * repository and an association cache taken from its two providers.
 */
package com.twitter.aeromod.liveevent.broadcast.repositories;

import unnamed.BroadcastEventAssociationCache;
import unnamed.BroadcastRemoteEventAssociationRepository;
import unnamed.FirstItemLoader;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BroadcastEventAssociationRepositoryImpl_Factory implements Factory<FirstItemLoader> {
  private Provider<BroadcastRemoteEventAssociationRepository> remoteAssociationProvider;
  private Provider<BroadcastEventAssociationCache> associationCacheProvider;

  /**
   * Nothing is kept between calls; each get() reads both providers again and builds a fresh
   * loader.
   */
  @Override
  public FirstItemLoader get() {
    return BroadcastEventAssociationRepositoryImpl_Factory.create(
      remoteAssociationProvider.get(),
      associationCacheProvider.get());
  }

  public static FirstItemLoader create(BroadcastRemoteEventAssociationRepository remoteAssociation,
      BroadcastEventAssociationCache associationCache) {
    return new FirstItemLoader(remoteAssociation, associationCache);
  }
}
