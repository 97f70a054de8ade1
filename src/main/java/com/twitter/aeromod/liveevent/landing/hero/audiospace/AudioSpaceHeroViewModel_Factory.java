package com.twitter.aeromod.liveevent.landing.hero.audiospace;

import unnamed.AudioSpaceContentState;
import unnamed.CompletableAction;
import unnamed.ObservableSource;
import unnamed.Provider3;
import unnamed.Provider6;
import unnamed.RoomCacheChecker;
import unnamed.RoomRsvpStore;

public final class AudioSpaceHeroViewModel_Factory implements Provider3<AudioSpaceHeroViewModel> {
   private Provider6<CompletableAction> completableActionProvider;
   private Provider6<RoomRsvpStore> rsvpStoreProvider;
   private Provider6<RoomCacheChecker> cacheCheckerProvider;
   private Provider6<AudioSpaceContentState> dispatcherProvider;
   private Provider6<ObservableSource> observableSourceProvider;

   public static AudioSpaceHeroViewModel create(CompletableAction completableAction, RoomRsvpStore rsvpStore, RoomCacheChecker cacheChecker, AudioSpaceContentState dispatcher, ObservableSource observableSource) {
      return new AudioSpaceHeroViewModel(completableAction, rsvpStore, cacheChecker, dispatcher, observableSource);
   }

   @Override
   public AudioSpaceHeroViewModel get() {
      // All five providers are resolved on every get, in constructor order. Each call returns a
      // new view model built from those instances.
      return create(this.completableActionProvider.get(), this.rsvpStoreProvider.get(), this.cacheCheckerProvider.get(), this.dispatcherProvider.get(), this.observableSourceProvider.get());
   }
}
