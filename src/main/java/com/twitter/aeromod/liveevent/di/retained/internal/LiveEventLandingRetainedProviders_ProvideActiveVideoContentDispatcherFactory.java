/*
 * Supplies a VideoContentDispatcher by delegating to DispatcherFactories, so every get() or
 * create() call yields a newly constructed dispatcher, and nothing is cached here.
 */
package com.twitter.aeromod.liveevent.di.retained.internal;

import unnamed.ObjectFactory;
import dagger.internal.Preconditions;
import unnamed.VideoContentDispatcher;

public final class LiveEventLandingRetainedProviders_ProvideActiveVideoContentDispatcherFactory
        implements ObjectFactory<VideoContentDispatcher> {
    public static VideoContentDispatcher create() {
        // The delegate uses new, so it never returns null; the checkNotNull wrapper still states
        // the factory's non-null contract.
        return Preconditions.checkNotNull(DispatcherFactories.createVideoContentDispatcher());
    }

    @Override
    public VideoContentDispatcher get() {
        return create();
    }
}
