/*
 * Builds a DestinationKey from the VideoDockPlaybackState, the Activity and the
 * LiveEventConfiguration using LiveEventLandingModule.destinationKey. A null key raises
 * NullPointerException.
 */
package com.twitter.aeromod.liveevent.di.view;

import android.app.Activity;

import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.DependencyProvider;
import unnamed.DestinationKey;
import unnamed.LiveEventLandingModule;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;
import unnamed.VideoDockPlaybackState;

public final class LiveEventLandingViewObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide21Factory
        implements ObjectFactory<DestinationKey> {
    /**
     * A value of this type is what the provide-22 factory supplies without any inputs.
     */
    private DependencyProvider<VideoDockPlaybackState> playbackState;

    private DependencyProvider<Activity> activity;

    private DependencyProvider<LiveEventConfiguration> configuration;

    public static DestinationKey create(VideoDockPlaybackState playbackState, Activity activity,
            LiveEventConfiguration configuration) {
        return Preconditions.checkNotNull(
                LiveEventLandingModule.destinationKey(playbackState, activity, configuration));
    }

    @Override
    public DestinationKey get() {
        // Providers are read in parameter order (playback state, then activity, then
        // configuration) each time get() runs, so each key is built from the values the providers
        // return at that moment.
        return create(playbackState.get(), activity.get(), configuration.get());
    }
}
