/*
 * Provides a VideoSession from VideoHeroModule.provideSession with no inputs, and rejects a null
 * result with a NullPointerException.
 */
package com.twitter.aeromod.liveevent.landing.hero.di;

import unnamed.Provider3;
import dagger.internal.Preconditions;
import unnamed.VideoHeroModule;
import unnamed.VideoSession;

public final class VideoHeroObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide4Factory implements Provider3<VideoSession> {
   public static VideoSession provide() {
      return Preconditions.checkNotNull(VideoHeroModule.provideSession());
   }

   @Override
   public VideoSession get() {
      return provide();
   }
}
