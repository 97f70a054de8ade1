/*
 * Derives LiveEventTimelineArgs from the LiveEventConfiguration and the Activity using
 * LiveEventLandingModule.timelineArgs. A null result throws NullPointerException.
 */
package com.twitter.aeromod.liveevent.di.view;

import android.app.Activity;

import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.DependencyProvider;
import unnamed.LiveEventLandingModule;
import unnamed.LiveEventTimelineArgs;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;

public final class LiveEventLandingViewObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide27Factory
        implements ObjectFactory<LiveEventTimelineArgs> {
    /**
     * This is the same type that the provide-29 factory extracts from an Intent.
     */
    private DependencyProvider<LiveEventConfiguration> configuration;

    private DependencyProvider<Activity> activity;

    public static LiveEventTimelineArgs create(LiveEventConfiguration configuration,
            Activity activity) {
        return Preconditions.checkNotNull(
                LiveEventLandingModule.timelineArgs(configuration, activity));
    }

    @Override
    public LiveEventTimelineArgs get() {
        // The configuration is resolved before the activity, and both are fetched again on each
        // call, so no arguments object is cached here.
        return create(configuration.get(), activity.get());
    }
}
