/*
 * Creates an AudioSpaceStarter from a SpacesLauncher; get fetches a launcher from its provider on
 * each call and passes it to create, so every call yields a new starter.
 */
package com.twitter.aeromod.liveevent.landing.hero.audiospace;

import unnamed.AudioSpaceStarter;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.SpacesLauncher;

public final class AudioSpaceHeroSpaceStarter_Factory implements Provider3<AudioSpaceStarter> {
   private Provider<SpacesLauncher> starterSourceProvider;

   public static AudioSpaceStarter create(SpacesLauncher starterSource) {
      return new AudioSpaceStarter(starterSource);
   }

   @Override
   public AudioSpaceStarter get() {
      return create(this.starterSourceProvider.get());
   }
}
