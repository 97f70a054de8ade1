/*
 * Creates a FadeOnScrollToolbarBehavior from a View and the LiveEventConfiguration through
 * LiveEventLandingModule.fadeOnScrollBehavior. A null result throws NullPointerException.
 */
package com.twitter.aeromod.liveevent.di.view;

import android.view.View;

import com.twitter.model.liveevent.LiveEventConfiguration;
import com.twitter.ui.navigation.toolbar.fadeonscroll.FadeOnScrollToolbarBehavior;

import unnamed.DependencyProvider;
import unnamed.LiveEventLandingModule;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;

public final class LiveEventLandingViewObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide34Factory
        implements ObjectFactory<FadeOnScrollToolbarBehavior> {
    private DependencyProvider<View> view;

    private DependencyProvider<LiveEventConfiguration> configuration;

    public static FadeOnScrollToolbarBehavior create(View view,
            LiveEventConfiguration configuration) {
        return Preconditions.checkNotNull(
                LiveEventLandingModule.fadeOnScrollBehavior(view, configuration));
    }

    @Override
    public FadeOnScrollToolbarBehavior get() {
        // The view is resolved first, then the configuration, and both are fetched again per
        // get(), so each call builds a behavior from the providers' current values.
        return create(view.get(), configuration.get());
    }
}
