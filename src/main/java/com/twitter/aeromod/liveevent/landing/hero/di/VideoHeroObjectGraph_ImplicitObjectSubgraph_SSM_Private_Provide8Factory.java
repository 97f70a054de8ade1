package com.twitter.aeromod.liveevent.landing.hero.di;

import unnamed.MediaViewFactory;
import unnamed.Provider3;
import unnamed.ProviderUtils3;
import unnamed.VideoHeroModule;

public final class VideoHeroObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide8Factory implements Provider3<MediaViewFactory> {
   public static MediaViewFactory provide() {
      // Takes no inputs; each get asks VideoHeroModule for a media view factory.
      return ProviderUtils3.requireNonNull(VideoHeroModule.provideMediaViewFactory());
   }

   @Override
   public MediaViewFactory get() {
      return provide();
   }
}
