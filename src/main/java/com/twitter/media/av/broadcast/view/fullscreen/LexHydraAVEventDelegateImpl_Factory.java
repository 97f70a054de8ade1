/*
 * Builds LexHydraAVEventDelegateImpl from eight providers. The constructor only stores them. get
 * resolves all eight in declaration order and passes the values to newInstance, which always
 * constructs a new delegate, so repeated get calls never return a shared instance.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import tv.periscope.android.ui.broadcast.ChatRoomView;

import unnamed.AutoPlayMediaItem;
import unnamed.BroadcastInfoDialog;
import unnamed.EventReporter;
import unnamed.LexHydraAVEventDelegateImpl;
import unnamed.PlaybackStateProvider;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.Scheduler;
import unnamed.UserInfoCache;
import unnamed.UserProfileActions;

public final class LexHydraAVEventDelegateImpl_Factory implements Provider3<LexHydraAVEventDelegateImpl> {
   private Provider<UserProfileActions> userProfileActionsProvider;
   private Provider<EventReporter> eventReporterProvider;
   private Provider<UserInfoCache> userInfoCacheProvider;
   private Provider<ChatRoomView> chatRoomViewProvider;
   /**
    * Supplies a Scheduler object; which thread or timing it represents is decided by the binding,
    * not here.
    */
   private Provider<Scheduler> schedulerProvider;
   private Provider<BroadcastInfoDialog> broadcastInfoDialogProvider;
   private Provider<PlaybackStateProvider> playbackStateProvider;
   /**
    * The last constructor argument: both newInstance and the delegate's constructor expect the
    * broadcast after playbackState.
    */
   private Provider<AutoPlayMediaItem> broadcastProvider;

   /**
    * No provider is called during construction; each one is invoked only inside get.
    */
   public LexHydraAVEventDelegateImpl_Factory(
      Provider<UserProfileActions> userProfileActionsProvider,
      Provider<EventReporter> eventReporterProvider,
      Provider<UserInfoCache> userInfoCacheProvider,
      Provider<ChatRoomView> chatRoomViewProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<BroadcastInfoDialog> broadcastInfoDialogProvider,
      Provider<PlaybackStateProvider> playbackStateProvider,
      Provider<AutoPlayMediaItem> broadcastProvider
   ) {
      this.userProfileActionsProvider = userProfileActionsProvider;
      this.eventReporterProvider = eventReporterProvider;
      this.userInfoCacheProvider = userInfoCacheProvider;
      this.chatRoomViewProvider = chatRoomViewProvider;
      this.schedulerProvider = schedulerProvider;
      this.broadcastInfoDialogProvider = broadcastInfoDialogProvider;
      this.playbackStateProvider = playbackStateProvider;
      this.broadcastProvider = broadcastProvider;
   }

   /**
    * Callers with resolved values can use this directly; it forwards all eight arguments unchanged
    * and in order.
    */
   public static LexHydraAVEventDelegateImpl newInstance(
      UserProfileActions userProfileActions,
      EventReporter eventReporter,
      UserInfoCache userInfoCache,
      ChatRoomView chatRoomView,
      Scheduler scheduler,
      BroadcastInfoDialog broadcastInfoDialog,
      PlaybackStateProvider playbackState,
      AutoPlayMediaItem broadcast
   ) {
      return new LexHydraAVEventDelegateImpl(userProfileActions, eventReporter, userInfoCache, chatRoomView, scheduler, broadcastInfoDialog, playbackState, broadcast);
   }

   /**
    * A provider that throws stops evaluation of the remaining arguments, and no delegate is
    * created.
    */
   @Override
   public LexHydraAVEventDelegateImpl get() {
      return newInstance(
         this.userProfileActionsProvider.get(),
         this.eventReporterProvider.get(),
         this.userInfoCacheProvider.get(),
         this.chatRoomViewProvider.get(),
         this.schedulerProvider.get(),
         this.broadcastInfoDialogProvider.get(),
         this.playbackStateProvider.get(),
         this.broadcastProvider.get()
      );
   }
}
