/*
 * Turns an Intent into a LiveEventConfiguration through
 * LiveEventLandingModule.configurationFromIntent. Six other factories in this package take that
 * type as input, and a null result here throws NullPointerException.
 */
package com.twitter.aeromod.liveevent.di.view;

import android.content.Intent;

import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.DependencyProvider;
import unnamed.LiveEventLandingModule;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;

public final class LiveEventLandingViewObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide29Factory
        implements ObjectFactory<LiveEventConfiguration> {
    private DependencyProvider<Intent> intent;

    public static LiveEventConfiguration create(Intent intent) {
        return Preconditions.checkNotNull(LiveEventLandingModule.configurationFromIntent(intent));
    }

    @Override
    public LiveEventConfiguration get() {
        return create(intent.get());
    }
}
