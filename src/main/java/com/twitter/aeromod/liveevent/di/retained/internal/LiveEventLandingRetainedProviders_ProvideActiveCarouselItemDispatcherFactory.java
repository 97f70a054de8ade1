/*
 * Supplies a CarouselItemDispatcher by delegating to DispatcherFactories, so every get() or
 * create() call yields a newly constructed dispatcher, and nothing is cached here.
 */
package com.twitter.aeromod.liveevent.di.retained.internal;

import unnamed.CarouselItemDispatcher;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;

public final class LiveEventLandingRetainedProviders_ProvideActiveCarouselItemDispatcherFactory
        implements ObjectFactory<CarouselItemDispatcher> {
    public static CarouselItemDispatcher create() {
        // The delegate uses new, so it never returns null; the checkNotNull wrapper still states
        // the factory's non-null contract.
        return Preconditions.checkNotNull(DispatcherFactories.createCarouselItemDispatcher());
    }

    @Override
    public CarouselItemDispatcher get() {
        return create();
    }
}
