/*
 * Dagger factory that builds a new BroadcastRemoteRepository per get() from a RemoteStateLoader
 * and a KeyValueStore2, the same store type RemoteStateLoader's own factory takes as its mapper.
 */
package com.twitter.aeromod.liveevent.broadcast.repositories;

import unnamed.BroadcastRemoteRepository;
import unnamed.KeyValueStore2;
import unnamed.RemoteStateLoader;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BroadcastRemoteRepository_Factory implements Factory<BroadcastRemoteRepository> {
  private Provider<RemoteStateLoader> dataSourceProvider;
  private Provider<KeyValueStore2> mapperProvider;

  public static BroadcastRemoteRepository create(RemoteStateLoader dataSource, KeyValueStore2 mapper) {
    return new BroadcastRemoteRepository(dataSource, mapper);
  }

  @Override
  public BroadcastRemoteRepository get() {
    return BroadcastRemoteRepository_Factory.create(dataSourceProvider.get(), mapperProvider.get());
  }
}
