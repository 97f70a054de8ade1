/*
 * Builds HeroGraphManager from three object-graph builders, one each for slate, video and
 * audio-space heroes. get fetches every builder from its provider, and create passes them to the
 * constructor in slate, video, audio-space order.
 */
package com.twitter.aeromod.liveevent.landing.hero;

import com.twitter.aeromod.liveevent.landing.hero.di.AudioSpaceHeroObjectGraph;
import com.twitter.aeromod.liveevent.landing.hero.di.SlateHeroObjectGraph;
import com.twitter.aeromod.liveevent.landing.hero.di.VideoHeroObjectGraph;

import unnamed.HeroGraphManager;
import unnamed.InstanceFactory;
import unnamed.InstanceProvider;

/**
 * A {@link InstanceFactory} for {@link HeroGraphManager}.
 */
public final class LiveEventHeroFactory_Factory implements InstanceFactory<HeroGraphManager> {

  private InstanceProvider<SlateHeroObjectGraph.Builder> slateBuilderProvider;

  private InstanceProvider<VideoHeroObjectGraph.Builder> videoBuilderProvider;

  private InstanceProvider<AudioSpaceHeroObjectGraph.Builder> audioSpaceBuilderProvider;

  public static HeroGraphManager create(SlateHeroObjectGraph.Builder slateBuilder,
      VideoHeroObjectGraph.Builder videoBuilder, AudioSpaceHeroObjectGraph.Builder audioSpaceBuilder) {
    // The three builders are distinct types, so reordering these arguments would not compile.
    return new HeroGraphManager(slateBuilder, videoBuilder, audioSpaceBuilder);
  }

  @Override
  public HeroGraphManager get() {
    // Each call queries all three providers and builds a new manager.
    return create(slateBuilderProvider.get(), videoBuilderProvider.get(), audioSpaceBuilderProvider.get());
  }
}
