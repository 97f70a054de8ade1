/*
 * Exposes a TimelineScribeBinder taken from the landing view object graph. get() fetches that
 * graph from its provider and asks LiveEventTimelineViewModule.scribeBinder for the binder. A null
 * result throws NullPointerException through checkNotNull, and every call repeats the lookup.
 */
package com.twitter.aeromod.liveevent.landing.timeline.di.view;

import com.twitter.aeromod.liveevent.di.view.LiveEventLandingViewObjectGraph;

import unnamed.LiveEventTimelineViewModule;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.TimelineScribeBinder;

public final class LiveEventTimelineViewGraph_ImplicitObjectSubgraph_SSM_Private_Provide10Factory implements Provider3<TimelineScribeBinder> {
    private Provider<LiveEventLandingViewObjectGraph> graphProvider;

    public static TimelineScribeBinder provide(LiveEventLandingViewObjectGraph graph) {
        return Preconditions.checkNotNull(LiveEventTimelineViewModule.scribeBinder(graph));
    }

    @Override
    public TimelineScribeBinder get() {
        return provide(this.graphProvider.get());
    }
}
