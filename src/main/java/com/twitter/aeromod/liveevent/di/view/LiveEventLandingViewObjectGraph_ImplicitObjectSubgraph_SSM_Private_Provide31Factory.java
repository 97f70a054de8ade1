/*
 * Assembles a ToggleViewPair from two Views, Resources and the LiveEventConfiguration through
 * LiveEventLandingModule.toggleViewPair. It throws NullPointerException if that call returns null.
 */
package com.twitter.aeromod.liveevent.di.view;

import android.content.res.Resources;
import android.view.View;

import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.DependencyProvider;
import unnamed.LiveEventLandingModule;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;
import unnamed.ToggleViewPair;

public final class LiveEventLandingViewObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide31Factory
        implements ObjectFactory<ToggleViewPair> {
    private DependencyProvider<View> view;

    /**
     * Both View fields share one type, so their position (view first, then secondView) is the only
     * thing that tells them apart in create().
     */
    private DependencyProvider<View> secondView;

    private DependencyProvider<Resources> resources;

    private DependencyProvider<LiveEventConfiguration> configuration;

    public static ToggleViewPair create(View view, View secondView, Resources resources,
            LiveEventConfiguration configuration) {
        return Preconditions.checkNotNull(
                LiveEventLandingModule.toggleViewPair(view, secondView, resources, configuration));
    }

    @Override
    public ToggleViewPair get() {
        // The four providers are read left to right on each call and passed in the same order to
        // the module method.
        return create(view.get(), secondView.get(), resources.get(), configuration.get());
    }
}
