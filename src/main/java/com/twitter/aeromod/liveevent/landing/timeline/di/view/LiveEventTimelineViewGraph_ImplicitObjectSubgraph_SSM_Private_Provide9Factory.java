package com.twitter.aeromod.liveevent.landing.timeline.di.view;

import com.twitter.aeromod.liveevent.di.view.LiveEventLandingViewObjectGraph;

import unnamed.LiveEventTimelineViewModule;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.TimelineVisibilityChecker;

/**
 * Pulls the TimelineVisibilityChecker out of the landing view object graph through
 * LiveEventTimelineViewModule.visibilityChecker. get() resolves the graph on every call and
 * repeats the lookup. A null checker throws NullPointerException from checkNotNull, so consumers
 * can rely on a non-null value.
 */
public final class LiveEventTimelineViewGraph_ImplicitObjectSubgraph_SSM_Private_Provide9Factory implements Provider3<TimelineVisibilityChecker> {
    private Provider<LiveEventLandingViewObjectGraph> graphProvider;

    public static TimelineVisibilityChecker provide(LiveEventLandingViewObjectGraph graph) {
        return Preconditions.checkNotNull(LiveEventTimelineViewModule.visibilityChecker(graph));
    }

    @Override
    public TimelineVisibilityChecker get() {
        return provide(this.graphProvider.get());
    }
}
