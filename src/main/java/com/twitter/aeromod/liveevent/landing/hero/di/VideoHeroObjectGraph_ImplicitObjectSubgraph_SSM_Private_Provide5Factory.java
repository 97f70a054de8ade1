package com.twitter.aeromod.liveevent.landing.hero.di;

import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;
import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.VideoHeroController;
import unnamed.VideoHeroModule;
import unnamed.VideoSession;

/**
 * Builds the VideoHeroController through VideoHeroModule.provideVideoHero from the live event
 * configuration, a VideoSession and the scribe logger. get resolves the three providers in that
 * order on every call, and a null controller throws a NullPointerException rather than being
 * returned.
 */
public final class VideoHeroObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide5Factory implements Provider3<VideoHeroController> {
   private Provider<LiveEventConfiguration> configurationProvider;
   private Provider<VideoSession> videoSessionProvider;
   private Provider<LiveEventScribeLogger> scribeProvider;

   public static VideoHeroController provide(LiveEventConfiguration configuration, VideoSession videoSession, LiveEventScribeLogger scribe) {
      return Preconditions.checkNotNull(VideoHeroModule.provideVideoHero(configuration, videoSession, scribe));
   }

   @Override
   public VideoHeroController get() {
      return provide(this.configurationProvider.get(), this.videoSessionProvider.get(), this.scribeProvider.get());
   }
}
