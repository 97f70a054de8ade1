package com.twitter.aeromod.liveevent.landing.hero.di;

import unnamed.MediaViewFactory;
import unnamed.Provider3;
import dagger.internal.Preconditions;
import unnamed.VideoHeroModule;

/**
 * Provides a MediaViewFactory from VideoHeroModule.provideMediaViewFactory with no inputs; get
 * only delegates to provide, which rejects null with a NullPointerException.
 */
public final class VideoHeroObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide8Factory implements Provider3<MediaViewFactory> {
   public static MediaViewFactory provide() {
      return Preconditions.checkNotNull(VideoHeroModule.provideMediaViewFactory());
   }

   @Override
   public MediaViewFactory get() {
      return provide();
   }
}
