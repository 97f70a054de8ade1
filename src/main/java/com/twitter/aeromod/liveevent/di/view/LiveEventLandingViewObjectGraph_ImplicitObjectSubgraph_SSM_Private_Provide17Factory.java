/*
 * Inflates the landing screen's root View from a LayoutInflater and the LiveEventConfiguration
 * through LiveEventLandingModule.inflateLandingView. It throws NullPointerException if that call
 * returns null.
 */
package com.twitter.aeromod.liveevent.di.view;

import android.view.LayoutInflater;
import android.view.View;

import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.DependencyProvider;
import unnamed.LiveEventLandingModule;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;

public final class LiveEventLandingViewObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide17Factory
        implements ObjectFactory<View> {
    private DependencyProvider<LayoutInflater> inflater;

    private DependencyProvider<LiveEventConfiguration> configuration;

    public static View create(LayoutInflater inflater, LiveEventConfiguration configuration) {
        return Preconditions.checkNotNull(
                LiveEventLandingModule.inflateLandingView(inflater, configuration));
    }

    @Override
    public View get() {
        // Both providers are queried on each get(), inflater first and then configuration, because
        // Java evaluates arguments left to right; nothing is cached.
        return create(inflater.get(), configuration.get());
    }
}
