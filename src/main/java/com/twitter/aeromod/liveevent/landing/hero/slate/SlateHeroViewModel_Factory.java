/*
 * Supplies a SlateHeroViewModel by taking a TweetRepository and a CompletableAction from two held
 * providers and passing them through newInstance to the view model constructor in that order.
 */
package com.twitter.aeromod.liveevent.landing.hero.slate;

import unnamed.CompletableAction;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.TweetRepository;

public final class SlateHeroViewModel_Factory implements Provider3<SlateHeroViewModel> {
    private Provider<TweetRepository> repositoryProvider;
    private Provider<CompletableAction> schedulerProvider;

    public static SlateHeroViewModel newInstance(TweetRepository tweetRepository, CompletableAction scheduler) {
        return new SlateHeroViewModel(tweetRepository, scheduler);
    }

    @Override
    public SlateHeroViewModel get() {
        // The repository is read before the scheduler, and both are requested on every call, so
        // each get builds a new view model.
        return newInstance(repositoryProvider.get(), schedulerProvider.get());
    }
}
