/*
 * Builds ReplayScrubberViewDelegate from sixteen providers: the replay scrub view and its
 * controller, the chat room views, the playback view, an event bus and an API manager. get
 * resolves the others before construction, and newInstance creates a new delegate on every call,
 * with its arguments in constructor order.
 */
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
import javax.inject.Provider;
import unnamed.ReplayStateStore;
import unnamed.ScrubEventListener;
import unnamed.ScrubberHost;

/**
 * ReplayScrubberViewDelegate is not imported, so it lives in this same package.
 */
public final class LexReplayScrubberViewDelegateImpl_Factory implements Provider3<ReplayScrubberViewDelegate> {
   private Provider<Context> contextProvider;
   private Provider<AutoPlayMediaItem> broadcastProvider;
   private Provider<RootDragLayout> rootLayoutProvider;
   /**
    * Supplies a ScrubController for the argument named replayPresenter.
    */
   private Provider<ScrubController> replayPresenterProvider;
   private Provider<ReplayScrubView> replayScrubViewProvider;
   /**
    * Supplies the ScrubberHost under the argument name scene; the chrome-view and coordinator
    * factories take the same type.
    */
   private Provider<ScrubberHost> sceneProvider;
   private Provider<ChatRoomView> chatRoomViewProvider;
   private Provider<ChatView2> chatViewProvider;
   /**
    * ChatRoomStateController is also the type FullscreenChromeDelegate keeps as its composer;
    * whether both receive one object depends on the bindings.
    */
   private Provider<ChatRoomStateController> chatRoomStateProvider;
   private Provider<PlaybackView> playbackViewProvider;
   /**
    * FullscreenChromeListener.ChromeVisibilityListener.EMPTY_LISTENER fits this slot when show and
    * hide events should be ignored.
    */
   private Provider<FullscreenChromeListener.ChromeVisibilityListener> listenerProvider;
   private Provider<ScrubEventListener> scrubEventListenerProvider;
   /**
    * The same PlayModeWrapper type that FullscreenChromeDelegate uses to classify the playback
    * type.
    */
   private Provider<PlayModeWrapper> utilProvider;
   /**
    * This provider is passed to the delegate as is rather than resolved, so the delegate receives
    * a Provider and chooses when to call get on it.
    */
   private Provider<ReplayStateStore> replayStateStoreProvider;
   /**
    * The ApiManager from the periscope API package, resolved eagerly like the others.
    */
   private Provider<ApiManager> apiManagerProvider;
   /**
    * EventBus is also an input to the LexThumbnailFetchHelperBinder factory; whether the two share
    * it depends on the binding.
    */
   private Provider<EventBus> eventBusProvider;

   /**
    * Only stores the providers; none of them is called until get.
    */
   public LexReplayScrubberViewDelegateImpl_Factory(
      Provider<Context> contextProvider,
      Provider<AutoPlayMediaItem> broadcastProvider,
      Provider<RootDragLayout> rootLayoutProvider,
      Provider<ScrubController> replayPresenterProvider,
      Provider<ReplayScrubView> replayScrubViewProvider,
      Provider<ScrubberHost> sceneProvider,
      Provider<ChatRoomView> chatRoomViewProvider,
      Provider<ChatView2> chatViewProvider,
      Provider<ChatRoomStateController> chatRoomStateProvider,
      Provider<PlaybackView> playbackViewProvider,
      Provider<FullscreenChromeListener.ChromeVisibilityListener> listenerProvider,
      Provider<ScrubEventListener> scrubEventListenerProvider,
      Provider<PlayModeWrapper> utilProvider,
      Provider<ReplayStateStore> replayStateStoreProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<EventBus> eventBusProvider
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
    * Parameter order matches the constructor. replayStateStore is a Provider rather than a value,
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
      Provider<ReplayStateStore> replayStateStore,
      ApiManager apiManager,
      EventBus eventBus
   ) {
      return new ReplayScrubberViewDelegate(context, broadcast, rootLayout, replayPresenter, replayScrubView, scene, chatRoomView, chatView, chatRoomState, playbackView, listener, scrubEventListener, util, replayStateStore, apiManager, eventBus);
   }

   @Override
   public ReplayScrubberViewDelegate get() {
      // Left-to-right evaluation means contextProvider is called first and eventBusProvider last.
      // A throwing provider stops the rest, and no delegate is built.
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
