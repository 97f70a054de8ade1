/*
 * Supplies a new AudioSpaceContentState on every get, with no inputs; the static create builds one
 * without needing a provider instance.
 */
package com.twitter.aeromod.liveevent.landing.hero.audiospace;

import unnamed.AudioSpaceContentState;
import unnamed.Provider3;

public final class ActiveAudioSpaceDataDispatcher_Factory implements Provider3<AudioSpaceContentState> {
   public static AudioSpaceContentState create() {
      return new AudioSpaceContentState();
   }

   @Override
   public AudioSpaceContentState get() {
      return create();
   }
}
