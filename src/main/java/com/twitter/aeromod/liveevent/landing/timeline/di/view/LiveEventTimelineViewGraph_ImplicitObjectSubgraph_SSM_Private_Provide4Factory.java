/*
 * Pulls the TimelinePresenter out of the landing view object graph through
 * LiveEventTimelineViewModule.presenter. get() resolves the graph on every call and asks for the
 * presenter again. A null result throws NullPointerException from checkNotNull instead of being
 * returned.
 */
package com.twitter.aeromod.liveevent.landing.timeline.di.view;

import com.twitter.aeromod.liveevent.di.view.LiveEventLandingViewObjectGraph;

import unnamed.LiveEventTimelineViewModule;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.TimelinePresenter;

public final class LiveEventTimelineViewGraph_ImplicitObjectSubgraph_SSM_Private_Provide4Factory implements Provider3<TimelinePresenter> {
    private Provider<LiveEventLandingViewObjectGraph> graphProvider;

    public static TimelinePresenter provide(LiveEventLandingViewObjectGraph graph) {
        return Preconditions.checkNotNull(LiveEventTimelineViewModule.presenter(graph));
    }

    @Override
    public TimelinePresenter get() {
        return provide(this.graphProvider.get());
    }
}
