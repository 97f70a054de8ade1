package com.twitter.media.av.broadcast.view.fullscreen;

import unnamed.AutoPlayMediaItem;
import unnamed.BroadcastSummary;
import unnamed.CompletableAction;
import unnamed.HydraChatController;
import unnamed.LexHydraViewerAVEventListenerImpl;
import unnamed.ParticipantManager;
import unnamed.Provider3;
import unnamed.Provider6;
import unnamed.UserInfoCache;
import unnamed.VideoInfoPresenter;
import unnamed.ViewLifecycle2;

/**
 * Factory for LexHydraViewerAVEventListenerImpl. Each get() resolves all eight providers and
 * constructs a new listener.
 */
public final class LexHydraViewerAVEventListenerImpl_Factory implements Provider3<LexHydraViewerAVEventListenerImpl> {
   private Provider6<ViewLifecycle2> viewLifecycleProvider;
   private Provider6<CompletableAction> completableActionProvider;
   private Provider6<HydraChatController> hydraChatControllerProvider;
   private Provider6<VideoInfoPresenter> videoInfoProvider;
   private Provider6<UserInfoCache> userInfoCacheProvider;
   private Provider6<ParticipantManager> participantManagerProvider;
   private Provider6<AutoPlayMediaItem> broadcastProvider;
   private Provider6<BroadcastSummary> broadcastSummaryProvider;

   public LexHydraViewerAVEventListenerImpl_Factory(
      Provider6<ViewLifecycle2> viewLifecycleProvider,
      Provider6<CompletableAction> completableActionProvider,
      Provider6<HydraChatController> hydraChatControllerProvider,
      Provider6<VideoInfoPresenter> videoInfoProvider,
      Provider6<UserInfoCache> userInfoCacheProvider,
      Provider6<ParticipantManager> participantManagerProvider,
      Provider6<AutoPlayMediaItem> broadcastProvider,
      Provider6<BroadcastSummary> broadcastSummaryProvider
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
    * Builds the listener without the providers. Values are forwarded unchanged in constructor
    * order, so callers must supply them in exactly this order.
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
