package com.twitter.media.av.broadcast.view.fullscreen;

import android.content.Context;

import tv.periscope.android.api.ApiManager;
import tv.periscope.android.ui.broadcast.ChatRoomView;
import tv.periscope.android.ui.broadcast.replay.ReplayScrubView;
import tv.periscope.android.ui.broadcast.replay.ScrubController;
import tv.periscope.android.view.RootDragLayout;

import com.twitter.media.av.broadcast.util.PlayModeUtil.PlayModeWrapper;

import unnamed.AutoPlayMediaItem;
import unnamed.ChatRoomStateController;
import unnamed.ChatView2;
import unnamed.EventBus;
import unnamed.PlaybackView;
import unnamed.Provider3;
import unnamed.Provider6;
import unnamed.ReplayStateStore;
import unnamed.ScrubEventListener;
import unnamed.ScrubberHost;

/**
 * Provides ReplayScrubberViewDelegate instances, one new instance per get() call.
 */
public final class LexReplayScrubberViewDelegateImpl_Factory implements Provider3<ReplayScrubberViewDelegate> {
   private Provider6<Context> contextProvider;
   private Provider6<AutoPlayMediaItem> broadcastProvider;
   private Provider6<RootDragLayout> rootLayoutProvider;
   private Provider6<ScrubController> replayPresenterProvider;
   private Provider6<ReplayScrubView> replayScrubViewProvider;
   private Provider6<ScrubberHost> sceneProvider;
   private Provider6<ChatRoomView> chatRoomViewProvider;
   private Provider6<ChatView2> chatViewProvider;
   private Provider6<ChatRoomStateController> chatRoomStateProvider;
   private Provider6<PlaybackView> playbackViewProvider;
   private Provider6<FullscreenChromeListener.ChromeVisibilityListener> listenerProvider;
   private Provider6<ScrubEventListener> scrubEventListenerProvider;
   private Provider6<PlayModeWrapper> utilProvider;
   /**
    * This provider is passed to the delegate as is rather than resolved, so the delegate receives
    * a Provider6 and chooses when to call get on it.
    */
   private Provider6<ReplayStateStore> replayStateStoreProvider;
   private Provider6<ApiManager> apiManagerProvider;
   private Provider6<EventBus> eventBusProvider;

   public LexReplayScrubberViewDelegateImpl_Factory(
      Provider6<Context> contextProvider,
      Provider6<AutoPlayMediaItem> broadcastProvider,
      Provider6<RootDragLayout> rootLayoutProvider,
      Provider6<ScrubController> replayPresenterProvider,
      Provider6<ReplayScrubView> replayScrubViewProvider,
      Provider6<ScrubberHost> sceneProvider,
      Provider6<ChatRoomView> chatRoomViewProvider,
      Provider6<ChatView2> chatViewProvider,
      Provider6<ChatRoomStateController> chatRoomStateProvider,
      Provider6<PlaybackView> playbackViewProvider,
      Provider6<FullscreenChromeListener.ChromeVisibilityListener> listenerProvider,
      Provider6<ScrubEventListener> scrubEventListenerProvider,
      Provider6<PlayModeWrapper> utilProvider,
      Provider6<ReplayStateStore> replayStateStoreProvider,
      Provider6<ApiManager> apiManagerProvider,
      Provider6<EventBus> eventBusProvider
   ) {
      this.contextProvider = contextProvider;
      this.broadcastProvider = broadcastProvider;
      this.rootLayoutProvider = rootLayoutProvider;
      this.replayPresenterProvider = replayPresenterProvider;
      this.replayScrubViewProvider = replayScrubViewProvider;
      this.sceneProvider = sceneProvider;
      this.chatRoomViewProvider = chatRoomViewProvider;
      this.chatViewProvider = chatViewProvider;
      this.chatRoomStateProvider = chatRoomStateProvider;
      this.playbackViewProvider = playbackViewProvider;
      this.listenerProvider = listenerProvider;
      this.scrubEventListenerProvider = scrubEventListenerProvider;
      this.utilProvider = utilProvider;
      this.replayStateStoreProvider = replayStateStoreProvider;
      this.apiManagerProvider = apiManagerProvider;
      this.eventBusProvider = eventBusProvider;
   }

   /**
    * Parameter order matches the constructor. replayStateStore is a Provider6 rather than a value,
    * unlike the parameters around it.
    */
   public static ReplayScrubberViewDelegate newInstance(
      Context context,
      AutoPlayMediaItem broadcast,
      RootDragLayout rootLayout,
      ScrubController replayPresenter,
      ReplayScrubView replayScrubView,
      ScrubberHost scene,
      ChatRoomView chatRoomView,
      ChatView2 chatView,
      ChatRoomStateController chatRoomState,
      PlaybackView playbackView,
      FullscreenChromeListener.ChromeVisibilityListener listener,
      ScrubEventListener scrubEventListener,
      PlayModeWrapper util,
      Provider6<ReplayStateStore> replayStateStore,
      ApiManager apiManager,
      EventBus eventBus
   ) {
      return new ReplayScrubberViewDelegate(context, broadcast, rootLayout, replayPresenter, replayScrubView, scene, chatRoomView, chatView, chatRoomState, playbackView, listener, scrubEventListener, util, replayStateStore, apiManager, eventBus);
   }

   @Override
   public ReplayScrubberViewDelegate get() {
      // Fifteen providers are resolved here, but replayStateStoreProvider is passed through
      // without get(). Any failure building the store therefore surfaces when the delegate first
      // asks for it, not during this construction.
      return newInstance(
         this.contextProvider.get(),
         this.broadcastProvider.get(),
         this.rootLayoutProvider.get(),
         this.replayPresenterProvider.get(),
         this.replayScrubViewProvider.get(),
         this.sceneProvider.get(),
         this.chatRoomViewProvider.get(),
         this.chatViewProvider.get(),
         this.chatRoomStateProvider.get(),
         this.playbackViewProvider.get(),
         this.listenerProvider.get(),
         this.scrubEventListenerProvider.get(),
         this.utilProvider.get(),
         this.replayStateStoreProvider,
         this.apiManagerProvider.get(),
         this.eventBusProvider.get()
      );
   }
}
