package com.twitter.aeromod.liveevent.landing.hero.di;

import android.view.ViewGroup;

import unnamed.InflatedView;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.VideoHeroModule;

/**
 * Provides the InflatedView that the binder and slate view bindings consume, by passing an
 * InflatedView.Factory and a parent ViewGroup to VideoHeroModule.provideInflatedView. Both are
 * resolved on each get, and a null result throws a NullPointerException.
 */
public final class VideoHeroObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide9Factory implements Provider3<InflatedView> {
   private Provider<InflatedView.Factory> factoryProvider;
   private Provider<ViewGroup> groupProvider;

   public static InflatedView provide(InflatedView.Factory factory, ViewGroup group) {
      return Preconditions.checkNotNull(VideoHeroModule.provideInflatedView(factory, group));
   }

   @Override
   public InflatedView get() {
      return provide(this.factoryProvider.get(), this.groupProvider.get());
   }
}
