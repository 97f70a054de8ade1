/*
 * Obtains an AppBarLayout from a View and a LiveEventAppBarLayoutBehavior through
 * LiveEventLandingModule.appBarLayout. A null result throws NullPointerException.
 */
package com.twitter.aeromod.liveevent.di.view;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.twitter.aeromod.liveevent.landing.LiveEventAppBarLayoutBehavior;

import unnamed.DependencyProvider;
import unnamed.LiveEventLandingModule;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;

public final class LiveEventLandingViewObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide20Factory
        implements ObjectFactory<AppBarLayout> {
    private DependencyProvider<View> view;

    /**
     * The behavior type taken here is the one the provide-25 factory in this package builds from
     * the Activity and HeaderFeatures.
     */
    private DependencyProvider<LiveEventAppBarLayoutBehavior> behavior;

    public static AppBarLayout create(View view, LiveEventAppBarLayoutBehavior behavior) {
        return Preconditions.checkNotNull(LiveEventLandingModule.appBarLayout(view, behavior));
    }

    @Override
    public AppBarLayout get() {
        // The view is resolved before the behavior, and both are fetched again on every call.
        return create(view.get(), behavior.get());
    }
}
