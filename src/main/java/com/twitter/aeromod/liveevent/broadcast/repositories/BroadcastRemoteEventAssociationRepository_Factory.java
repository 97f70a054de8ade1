/*
 * Dagger factory that wraps a RemoteStateLoader in a new BroadcastRemoteEventAssociationRepository
 * on each get(); that repository type is the remote input FirstItemLoader's factory takes
 * alongside the association cache.
 */
package com.twitter.aeromod.liveevent.broadcast.repositories;

import unnamed.BroadcastRemoteEventAssociationRepository;
import unnamed.RemoteStateLoader;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BroadcastRemoteEventAssociationRepository_Factory implements Factory<BroadcastRemoteEventAssociationRepository> {
  private Provider<RemoteStateLoader> dataSourceProvider;

  public static BroadcastRemoteEventAssociationRepository create(RemoteStateLoader dataSource) {
    return new BroadcastRemoteEventAssociationRepository(dataSource);
  }

  @Override
  public BroadcastRemoteEventAssociationRepository get() {
    return BroadcastRemoteEventAssociationRepository_Factory.create(dataSourceProvider.get());
  }
}
