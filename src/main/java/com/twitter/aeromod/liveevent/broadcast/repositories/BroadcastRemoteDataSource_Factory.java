/*
 * Dagger factory that builds a new RemoteStateLoader on each get() from four injected parts: a
 * UserManager held as client, a KeyValueStore2 held as mapper, the association cache and a
 * ResourceProvider2 held as scheduler. The loader it makes is the input taken by the
 * BroadcastRemoteRepository and BroadcastRemoteEventAssociationRepository factories.
 */
package com.twitter.aeromod.liveevent.broadcast.repositories;

import unnamed.BroadcastEventAssociationCache;
import unnamed.KeyValueStore2;
import unnamed.RemoteStateLoader;
import unnamed.ResourceProvider2;
import unnamed.UserManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BroadcastRemoteDataSource_Factory implements Factory<RemoteStateLoader> {
  private Provider<UserManager> clientProvider;
  private Provider<KeyValueStore2> mapperProvider;
  private Provider<BroadcastEventAssociationCache> associationCacheProvider;
  private Provider<ResourceProvider2> schedulerProvider;

  public static RemoteStateLoader create(UserManager client, KeyValueStore2 mapper,
      BroadcastEventAssociationCache associationCache, ResourceProvider2 scheduler) {
    return new RemoteStateLoader(client, mapper, associationCache, scheduler);
  }

  @Override
  public RemoteStateLoader get() {
    return BroadcastRemoteDataSource_Factory.create(
      clientProvider.get(),
      mapperProvider.get(),
      associationCacheProvider.get(),
      schedulerProvider.get());
  }
}
