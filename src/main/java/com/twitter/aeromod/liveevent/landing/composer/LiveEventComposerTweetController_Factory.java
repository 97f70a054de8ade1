/*
 * Supplies LiveEventComposerTweetController objects by passing Resources and a
 * ComposerTweetRepository, each taken from its provider, to the controller's constructor.
 */
package com.twitter.aeromod.liveevent.landing.composer;

import android.content.res.Resources;

import unnamed.LiveEventComposerTweetController;
import unnamed.ComposerTweetRepository;
import unnamed.InjectionFactory;
import unnamed.InjectionProvider;

public final class LiveEventComposerTweetController_Factory
        implements InjectionFactory<LiveEventComposerTweetController> {
    private InjectionProvider<Resources> resourcesProvider;
    private InjectionProvider<ComposerTweetRepository> repositoryProvider;

    public static LiveEventComposerTweetController newInstance(Resources resources,
            ComposerTweetRepository repository) {
        return new LiveEventComposerTweetController(resources, repository);
    }

    @Override public LiveEventComposerTweetController get() {
        // Builds a fresh controller on each call. The providers are queried at call time, not when
        // the factory is created.
        return newInstance(resourcesProvider.get(), repositoryProvider.get());
    }
}
