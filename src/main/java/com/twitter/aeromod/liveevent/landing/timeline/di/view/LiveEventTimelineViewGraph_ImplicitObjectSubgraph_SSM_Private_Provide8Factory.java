package com.twitter.aeromod.liveevent.landing.timeline.di.view;

import com.twitter.aeromod.liveevent.di.view.LiveEventLandingViewObjectGraph;

import unnamed.LiveEventTimelineViewModule;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.TopScrollableController;

/**
 * Pulls the TopScrollableController out of the landing view object graph through
 * LiveEventTimelineViewModule.topScrollable. get() resolves the graph on every call and repeats
 * the lookup. A null controller throws NullPointerException from checkNotNull instead of being
 * returned to consumers.
 */
public final class LiveEventTimelineViewGraph_ImplicitObjectSubgraph_SSM_Private_Provide8Factory implements Provider3<TopScrollableController> {
    private Provider<LiveEventLandingViewObjectGraph> graphProvider;

    public static TopScrollableController provide(LiveEventLandingViewObjectGraph graph) {
        return Preconditions.checkNotNull(LiveEventTimelineViewModule.topScrollable(graph));
    }

    @Override
    public TopScrollableController get() {
        return provide(this.graphProvider.get());
    }
}
