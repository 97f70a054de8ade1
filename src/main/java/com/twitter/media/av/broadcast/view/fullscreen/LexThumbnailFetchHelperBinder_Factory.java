/*
 * Builds LexThumbnailFetchHelperBinder from an EventBus and a ReplayThumbnailPlaylistLoader. get
 * resolves both, the bus first, and newInstance makes a new binder on every call.
 */
package com.twitter.media.av.broadcast.view.fullscreen;

import unnamed.EventBus;
import unnamed.LexThumbnailFetchHelperBinder;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.ReplayThumbnailPlaylistLoader;

public final class LexThumbnailFetchHelperBinder_Factory implements Provider3<LexThumbnailFetchHelperBinder> {
   private Provider<EventBus> eventBusProvider;
   private Provider<ReplayThumbnailPlaylistLoader> thumbnailLoaderProvider;

   /**
    * Only stores the two providers; neither is called until get.
    */
   public LexThumbnailFetchHelperBinder_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<ReplayThumbnailPlaylistLoader> thumbnailLoaderProvider
   ) {
      this.eventBusProvider = eventBusProvider;
      this.thumbnailLoaderProvider = thumbnailLoaderProvider;
   }

   /**
    * The argument order is bus, then loader, matching the binder's constructor.
    */
   public static LexThumbnailFetchHelperBinder newInstance(EventBus eventBus, ReplayThumbnailPlaylistLoader thumbnailLoader) {
      return new LexThumbnailFetchHelperBinder(eventBus, thumbnailLoader);
   }

   @Override
   public LexThumbnailFetchHelperBinder get() {
      return newInstance(this.eventBusProvider.get(), this.thumbnailLoaderProvider.get());
   }
}
