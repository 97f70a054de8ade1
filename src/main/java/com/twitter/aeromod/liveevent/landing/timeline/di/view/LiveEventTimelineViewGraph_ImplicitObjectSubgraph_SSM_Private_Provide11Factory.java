/*
 * Exposes a CacheClearingDependency obtained from the landing view object graph through
 * LiveEventTimelineViewModule.cacheClearer. This is the same type the cache clearing action
 * factory takes as input. Each get() repeats the lookup, and a null result throws
 * NullPointerException instead of being returned.
 */
package com.twitter.aeromod.liveevent.landing.timeline.di.view;

import com.twitter.aeromod.liveevent.di.view.LiveEventLandingViewObjectGraph;

import unnamed.CacheClearingDependency;
import unnamed.LiveEventTimelineViewModule;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LiveEventTimelineViewGraph_ImplicitObjectSubgraph_SSM_Private_Provide11Factory implements Provider3<CacheClearingDependency> {
    private Provider<LiveEventLandingViewObjectGraph> graphProvider;

    public static CacheClearingDependency provide(LiveEventLandingViewObjectGraph graph) {
        return Preconditions.checkNotNull(LiveEventTimelineViewModule.cacheClearer(graph));
    }

    @Override
    public CacheClearingDependency get() {
        return provide(this.graphProvider.get());
    }
}
