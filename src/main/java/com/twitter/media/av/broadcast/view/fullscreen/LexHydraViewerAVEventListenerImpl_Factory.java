/*
 * Builds LexHydraViewerAVEventListenerImpl from eight providers. The constructor stores them, get
 * resolves every one of them eagerly in field order, and newInstance creates a new listener on
 * each call with the values passed unchanged.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import unnamed.AutoPlayMediaItem;
import unnamed.BroadcastSummary;
import unnamed.CompletableAction;
import unnamed.HydraChatController;
import unnamed.LexHydraViewerAVEventListenerImpl;
import unnamed.ParticipantManager;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.UserInfoCache;
import unnamed.VideoInfoPresenter;
import unnamed.ViewLifecycle2;

public final class LexHydraViewerAVEventListenerImpl_Factory implements Provider3<LexHydraViewerAVEventListenerImpl> {
   /**
    * ViewLifecycle2 is passed as a resolved value, so the listener receives the lifecycle object
    * available at the moment get runs.
    */
   private Provider<ViewLifecycle2> viewLifecycleProvider;
   /**
    * Supplies a CompletableAction, which get resolves like the rest rather than deferring it.
    */
   private Provider<CompletableAction> completableActionProvider;
   private Provider<HydraChatController> hydraChatControllerProvider;
   private Provider<VideoInfoPresenter> videoInfoProvider;
   private Provider<UserInfoCache> userInfoCacheProvider;
   /**
    * Feeds the sixth argument, named participants in newInstance.
    */
   private Provider<ParticipantManager> participantManagerProvider;
   private Provider<AutoPlayMediaItem> broadcastProvider;
   /**
    * BroadcastSummary and the broadcast come from separate providers, and the factory does not
    * check that they describe the same broadcast.
    */
   private Provider<BroadcastSummary> broadcastSummaryProvider;

   public LexHydraViewerAVEventListenerImpl_Factory(
      Provider<ViewLifecycle2> viewLifecycleProvider,
      Provider<CompletableAction> completableActionProvider,
      Provider<HydraChatController> hydraChatControllerProvider,
      Provider<VideoInfoPresenter> videoInfoProvider,
      Provider<UserInfoCache> userInfoCacheProvider,
      Provider<ParticipantManager> participantManagerProvider,
      Provider<AutoPlayMediaItem> broadcastProvider,
      Provider<BroadcastSummary> broadcastSummaryProvider
   ) {
      this.viewLifecycleProvider = viewLifecycleProvider;
      this.completableActionProvider = completableActionProvider;
      this.hydraChatControllerProvider = hydraChatControllerProvider;
      this.videoInfoProvider = videoInfoProvider;
      this.userInfoCacheProvider = userInfoCacheProvider;
      this.participantManagerProvider = participantManagerProvider;
      this.broadcastProvider = broadcastProvider;
      this.broadcastSummaryProvider = broadcastSummaryProvider;
   }

   /**
    * A static entry point for callers holding resolved values; the argument order must match the
    * listener's constructor exactly.
    */
   public static LexHydraViewerAVEventListenerImpl newInstance(
      ViewLifecycle2 viewLifecycle,
      CompletableAction completableAction,
      HydraChatController hydraChatController,
      VideoInfoPresenter videoInfo,
      UserInfoCache userInfoCache,
      ParticipantManager participants,
      AutoPlayMediaItem broadcast,
      BroadcastSummary broadcastSummary
   ) {
      return new LexHydraViewerAVEventListenerImpl(viewLifecycle, completableAction, hydraChatController, videoInfo, userInfoCache, participants, broadcast, broadcastSummary);
   }

   /**
    * Evaluation runs left to right, so the view lifecycle provider is called first and the summary
    * provider last.
    */
   @Override
   public LexHydraViewerAVEventListenerImpl get() {
      return newInstance(
         this.viewLifecycleProvider.get(),
         this.completableActionProvider.get(),
         this.hydraChatControllerProvider.get(),
         this.videoInfoProvider.get(),
         this.userInfoCacheProvider.get(),
         this.participantManagerProvider.get(),
         this.broadcastProvider.get(),
         this.broadcastSummaryProvider.get()
      );
   }
}
