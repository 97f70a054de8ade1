/*
 * Builds AudioSpaceEffectHandler objects from a space starter and a scribe helper. get resolves
 * the scribe helper right away but passes the starter only as a provider wrapped by
 * LazyProviders.asLazy, so get itself never fetches a starter.
 */
package com.twitter.aeromod.liveevent.landing.hero.audiospace;

import unnamed.AudioSpaceEffectHandler;
import unnamed.AudioSpaceStarter;
import unnamed.LiveEventScribeHelper;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.LazyProviders;

public final class AudioSpaceHeroEffectHandler_Factory implements Provider3<AudioSpaceEffectHandler> {
   private Provider<AudioSpaceStarter> spaceStarterProvider;
   private Provider<LiveEventScribeHelper> scribeHelperProvider;

   public static AudioSpaceEffectHandler create(Provider<AudioSpaceStarter> spaceStarter, LiveEventScribeHelper scribeHelper) {
      return new AudioSpaceEffectHandler(spaceStarter, scribeHelper);
   }

   @Override
   public AudioSpaceEffectHandler get() {
      return create(LazyProviders.asLazy(this.spaceStarterProvider), this.scribeHelperProvider.get());
   }
}
