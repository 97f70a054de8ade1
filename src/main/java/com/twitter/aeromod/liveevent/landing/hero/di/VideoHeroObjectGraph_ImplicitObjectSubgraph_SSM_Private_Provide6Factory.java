package com.twitter.aeromod.liveevent.landing.hero.di;

import unnamed.InflatedView;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.VideoHeroBinder;
import unnamed.VideoHeroModule;

/**
 * Provides a VideoHeroBinder by passing the resolved InflatedView to
 * VideoHeroModule.provideBinder; the view is fetched from its provider on each get, and a null
 * binder throws a NullPointerException.
 */
public final class VideoHeroObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide6Factory implements Provider3<VideoHeroBinder> {
   private Provider<InflatedView> inflatedViewProvider;

   public static VideoHeroBinder provide(InflatedView inflatedView) {
      return Preconditions.checkNotNull(VideoHeroModule.provideBinder(inflatedView));
   }

   @Override
   public VideoHeroBinder get() {
      return provide(this.inflatedViewProvider.get());
   }
}
