/*
 * Assembles AudioSpaceHeroViewModel from five dependencies. get resolves each provider in the
 * constructor's parameter order (completable action, rsvp store, cache checker, content state,
 * observable source) and hands them to create, so each call yields a new view model.
 */
package com.twitter.aeromod.liveevent.landing.hero.audiospace;

import unnamed.AudioSpaceContentState;
import unnamed.CompletableAction;
import unnamed.ObservableSource;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.RoomCacheChecker;
import unnamed.RoomRsvpStore;

public final class AudioSpaceHeroViewModel_Factory implements Provider3<AudioSpaceHeroViewModel> {
   private Provider<CompletableAction> completableActionProvider;
   private Provider<RoomRsvpStore> rsvpStoreProvider;
   private Provider<RoomCacheChecker> cacheCheckerProvider;
   private Provider<AudioSpaceContentState> dispatcherProvider;
   private Provider<ObservableSource> observableSourceProvider;

   /**
    * Takes already resolved values, so callers that hold instances can build a view model without
    * the providers.
    */
   public static AudioSpaceHeroViewModel create(CompletableAction completableAction, RoomRsvpStore rsvpStore, RoomCacheChecker cacheChecker, AudioSpaceContentState dispatcher, ObservableSource observableSource) {
      return new AudioSpaceHeroViewModel(completableAction, rsvpStore, cacheChecker, dispatcher, observableSource);
   }

   @Override
   public AudioSpaceHeroViewModel get() {
      return create(this.completableActionProvider.get(), this.rsvpStoreProvider.get(), this.cacheCheckerProvider.get(), this.dispatcherProvider.get(), this.observableSourceProvider.get());
   }
}
