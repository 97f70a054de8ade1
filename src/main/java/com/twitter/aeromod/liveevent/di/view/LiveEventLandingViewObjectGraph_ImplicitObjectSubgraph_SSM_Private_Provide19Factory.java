/*
 * Produces a View by passing an input View and the LiveEventConfiguration to
 * LiveEventLandingModule.configuredView. A null result is rejected with NullPointerException.
 */
package com.twitter.aeromod.liveevent.di.view;

import android.view.View;

import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.DependencyProvider;
import unnamed.LiveEventLandingModule;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;

public final class LiveEventLandingViewObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide19Factory
        implements ObjectFactory<View> {
    private DependencyProvider<View> view;

    private DependencyProvider<LiveEventConfiguration> configuration;

    public static View create(View view, LiveEventConfiguration configuration) {
        return Preconditions.checkNotNull(
                LiveEventLandingModule.configuredView(view, configuration));
    }

    @Override
    public View get() {
        // The view is fetched before the configuration on each call; if a provider throws, the
        // call stops before the module method runs.
        return create(view.get(), configuration.get());
    }
}
