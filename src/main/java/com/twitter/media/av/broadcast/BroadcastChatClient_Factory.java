/*
 * Injection provider that builds a BroadcastChatClient from ten collaborators. get() resolves each
 * held Provider once per call, in the order of the fields, and hands the results to the static
 * newInstance. newInstance passes them by position to the BroadcastChatClient constructor, so each
 * get() yields a new client. newInstance can also be called directly when the dependencies are
 * already at hand.
 */
package com.twitter.media.av.broadcast;

import okhttp3.logging.HttpLoggingInterceptor;

import tv.periscope.android.api.ApiManager;

import com.twitter.media.av.broadcast.util.PlayModeUtil;

import unnamed.AccessDelegate;
import unnamed.AccessFilter;
import unnamed.BroadcastChatClient;
import unnamed.EventBus;
import unnamed.KeyValueStore2;
import com.twitter.media.av.broadcast.chatroom.LexModeratorSelectionEventHandler;
import unnamed.ParticipantManager;
import unnamed.PeriscopeChatController;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.SubgraphCache;

public final class BroadcastChatClient_Factory implements Provider3<BroadcastChatClient> {
    private Provider<PeriscopeChatController> chatControllerProvider;

    /**
     * Supplies a SubgraphCache keyed by String with AccessFilter values; newInstance receives it
     * as mapDelegateBuilder.
     */
    private Provider<SubgraphCache<String, AccessFilter>> mapProvider;

    private Provider<AccessDelegate> accessDelegateProvider;

    private Provider<PlayModeUtil.PlayModeWrapper> adapterProvider;

    private Provider<LexModeratorSelectionEventHandler> moderatorSelectionHandlerProvider;

    private Provider<HttpLoggingInterceptor.Level> levelProvider;

    private Provider<KeyValueStore2> keyValueStoreProvider;

    private Provider<ParticipantManager> participantManagerProvider;

    private Provider<EventBus> eventBusProvider;

    private Provider<ApiManager> apiManagerProvider;

    @Override
    public BroadcastChatClient get() {
        // Every get() goes back to each provider, so whether clients share a dependency depends on
        // how that provider is scoped.
        return newInstance(chatControllerProvider.get(), mapProvider.get(), accessDelegateProvider.get(),
                adapterProvider.get(), moderatorSelectionHandlerProvider.get(), levelProvider.get(), keyValueStoreProvider.get(),
                participantManagerProvider.get(), eventBusProvider.get(), apiManagerProvider.get());
    }

  public static BroadcastChatClient newInstance(
      PeriscopeChatController broadcastChatController,
      SubgraphCache<String, AccessFilter> mapDelegateBuilder,
      AccessDelegate periscopeExclusionsProvider,
      PlayModeUtil.PlayModeWrapper adapterPlayModeWrapper,
      LexModeratorSelectionEventHandler moderatorSelectionHandler,
      HttpLoggingInterceptor.Level levelDebugging,
      KeyValueStore2 persistentKeyValueStore,
      ParticipantManager participantManager,
      EventBus eventBus,
      ApiManager apiManager) {
    // Parameter names differ from the field names (levelDebugging comes from levelProvider,
    // persistentKeyValueStore from keyValueStoreProvider), and the mapping is by position only.
    return new BroadcastChatClient(broadcastChatController, mapDelegateBuilder, periscopeExclusionsProvider, adapterPlayModeWrapper, moderatorSelectionHandler, levelDebugging, persistentKeyValueStore, participantManager, eventBus, apiManager);
  }
}
