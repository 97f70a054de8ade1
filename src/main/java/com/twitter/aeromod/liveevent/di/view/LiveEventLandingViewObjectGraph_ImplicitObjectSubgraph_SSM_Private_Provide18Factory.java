/*
 * Passes a View from its provider through LiveEventLandingModule.wrapView and returns the result,
 * throwing NullPointerException if that result is null; each get() resolves the input View again.
 */
package com.twitter.aeromod.liveevent.di.view;

import android.view.View;

import unnamed.DependencyProvider;
import unnamed.LiveEventLandingModule;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;

public final class LiveEventLandingViewObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide18Factory
        implements ObjectFactory<View> {
    private DependencyProvider<View> view;

    public static View create(View view) {
        return Preconditions.checkNotNull(LiveEventLandingModule.wrapView(view));
    }

    @Override
    public View get() {
        return create(view.get());
    }
}
