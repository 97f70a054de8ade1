package com.twitter.aeromod.liveevent.broadcast.repositories;

import unnamed.BroadcastRemoteRepository;
import unnamed.PageDataSource;
import unnamed.RetryingSource;
import io.reactivex.Scheduler;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new RetryingSource per get(), passing the event source, the remote repository and the
 * Scheduler held in dataStoreProvider, in that order.
 */
public final class BroadcastBestEffortRepository_Factory implements Factory<RetryingSource> {
  private Provider<PageDataSource> eventSourceProvider;
  private Provider<BroadcastRemoteRepository> remoteRepositoryProvider;
  private Provider<Scheduler> dataStoreProvider;

  @Override
  public RetryingSource get() {
    return BroadcastBestEffortRepository_Factory.create(
      eventSourceProvider.get(),
      remoteRepositoryProvider.get(),
      dataStoreProvider.get());
  }

  public static RetryingSource create(PageDataSource eventSource,
      BroadcastRemoteRepository remoteRepository, Scheduler dataStore) {
    return new RetryingSource(eventSource, remoteRepository, dataStore);
  }
}
