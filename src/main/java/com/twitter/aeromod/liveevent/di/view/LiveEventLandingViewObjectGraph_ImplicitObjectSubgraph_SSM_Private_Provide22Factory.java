/*
 * Acts as the input-free source of a VideoDockPlaybackState in the landing view graph; the
 * DestinationKey factory in this package takes a value of this type through a provider.
 */
package com.twitter.aeromod.liveevent.di.view;

import unnamed.LiveEventLandingModule;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;
import unnamed.VideoDockPlaybackState;

/**
 * Takes no inputs; every get() returns whatever defaultPlaybackState() yields, passed through
 * Preconditions.checkNotNull.
 */
public final class LiveEventLandingViewObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide22Factory
        implements ObjectFactory<VideoDockPlaybackState> {
    public static VideoDockPlaybackState create() {
        // A null from the module shows up as a NullPointerException here rather than later in a
        // consumer.
        return Preconditions.checkNotNull(LiveEventLandingModule.defaultPlaybackState());
    }

    @Override
    public VideoDockPlaybackState get() {
        return create();
    }
}
