package com.twitter.aeromod.liveevent.landing.hero.slate;

import unnamed.CompletableAction;
import unnamed.Provider3;
import unnamed.Provider6;
import unnamed.TweetRepository;

/**
 * Builds a SlateHeroViewModel from a repository and a scheduler, both resolved on each get().
 */
public final class SlateHeroViewModel_Factory implements Provider3<SlateHeroViewModel> {
    private Provider6<TweetRepository> repositoryProvider;
    private Provider6<CompletableAction> schedulerProvider;

    public static SlateHeroViewModel newInstance(TweetRepository tweetRepository, CompletableAction scheduler) {
        return new SlateHeroViewModel(tweetRepository, scheduler);
    }

    @Override
    public SlateHeroViewModel get() {
        // Arguments follow the newInstance parameter order: the repository first, then the
        // scheduler.
        return newInstance(repositoryProvider.get(), schedulerProvider.get());
    }
}
