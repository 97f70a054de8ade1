package com.twitter.aeromod.liveevent.landing.timeline.di.view;

import com.twitter.aeromod.liveevent.di.view.LiveEventLandingViewObjectGraph;

import unnamed.LiveEventTimelineViewModule;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.TimelineDisplayHelper;

/**
 * Pulls the TimelineDisplayHelper out of the landing view object graph through
 * LiveEventTimelineViewModule.displayHelper. get() resolves the graph on every call and repeats
 * the lookup. A null helper throws NullPointerException from checkNotNull, so consumers never
 * receive null.
 */
public final class LiveEventTimelineViewGraph_ImplicitObjectSubgraph_SSM_Private_Provide7Factory implements Provider3<TimelineDisplayHelper> {
    private Provider<LiveEventLandingViewObjectGraph> graphProvider;

    public static TimelineDisplayHelper provide(LiveEventLandingViewObjectGraph graph) {
        return Preconditions.checkNotNull(LiveEventTimelineViewModule.displayHelper(graph));
    }

    @Override
    public TimelineDisplayHelper get() {
        return provide(this.graphProvider.get());
    }
}
