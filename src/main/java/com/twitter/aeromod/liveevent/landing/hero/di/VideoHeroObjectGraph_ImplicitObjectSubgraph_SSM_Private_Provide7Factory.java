package com.twitter.aeromod.liveevent.landing.hero.di;

import com.twitter.aeromod.liveevent.ui.SlateView;

import unnamed.InflatedView;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.VideoHeroModule;

/**
 * Provides the SlateView by passing the resolved InflatedView to VideoHeroModule.provideSlateView;
 * the view is fetched on each get, and a null result throws a NullPointerException.
 */
public final class VideoHeroObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide7Factory implements Provider3<SlateView> {
   private Provider<InflatedView> inflatedViewProvider;

   public static SlateView provide(InflatedView inflatedView) {
      return Preconditions.checkNotNull(VideoHeroModule.provideSlateView(inflatedView));
   }

   @Override
   public SlateView get() {
      return provide(this.inflatedViewProvider.get());
   }
}
