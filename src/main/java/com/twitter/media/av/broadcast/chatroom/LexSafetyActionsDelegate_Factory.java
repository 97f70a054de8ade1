/*
 * Injection provider that builds a LexSafetyActionsDelegate from the Periscope ApiManager, a
 * blocked-id source, a string-set store and a broadcast summary. get() resolves all four providers
 * on each call and passes them by position to newInstance, which builds a new delegate.
 */
package com.twitter.media.av.broadcast.chatroom;

import tv.periscope.android.api.ApiManager;

import unnamed.BlockedIdProvider;
import unnamed.BroadcastSummary;
import com.twitter.media.av.broadcast.chatroom.LexSafetyActionsDelegate;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.StringSetStore;

public final class LexSafetyActionsDelegate_Factory implements Provider3<LexSafetyActionsDelegate> {
    private Provider<ApiManager> apiManagerProvider;

    private Provider<BlockedIdProvider> blockedIdsProvider;

    private Provider<StringSetStore> stringSetStoreProvider;

    private Provider<BroadcastSummary> summaryProvider;

    @Override
    public LexSafetyActionsDelegate get() {
        return newInstance(apiManagerProvider.get(), blockedIdsProvider.get(), stringSetStoreProvider.get(), summaryProvider.get());
    }

  /**
   * Each call produces a separate delegate, and the four inputs are shared only as far as their
   * providers return shared objects.
   */
  public static LexSafetyActionsDelegate newInstance(ApiManager apiManager,
      BlockedIdProvider blockedIdProvider,
      StringSetStore stringSetStore,
      BroadcastSummary broadcastSummary) {
    return new LexSafetyActionsDelegate(apiManager, blockedIdProvider, stringSetStore, broadcastSummary);
  }
}
