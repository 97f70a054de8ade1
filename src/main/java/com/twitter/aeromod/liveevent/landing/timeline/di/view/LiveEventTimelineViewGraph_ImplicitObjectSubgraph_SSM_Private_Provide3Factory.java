/*
 * Pulls the TimelineViewState out of the landing view object graph through
 * LiveEventTimelineViewModule.viewState. This type is an input to the status timeline provider
 * factory and the log enricher factory. A null result throws NullPointerException, and each get()
 * repeats the lookup.
 */
package com.twitter.aeromod.liveevent.landing.timeline.di.view;

import com.twitter.aeromod.liveevent.di.view.LiveEventLandingViewObjectGraph;

import unnamed.LiveEventTimelineViewModule;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.TimelineViewState;

public final class LiveEventTimelineViewGraph_ImplicitObjectSubgraph_SSM_Private_Provide3Factory implements Provider3<TimelineViewState> {
    private Provider<LiveEventLandingViewObjectGraph> graphProvider;

    public static TimelineViewState provide(LiveEventLandingViewObjectGraph graph) {
        return Preconditions.checkNotNull(LiveEventTimelineViewModule.viewState(graph));
    }

    @Override
    public TimelineViewState get() {
        return provide(this.graphProvider.get());
    }
}
