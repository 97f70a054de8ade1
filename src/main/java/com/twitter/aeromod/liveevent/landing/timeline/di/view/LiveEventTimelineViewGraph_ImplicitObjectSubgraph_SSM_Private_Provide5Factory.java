/*
 * Pulls the LiveEventScribeLogger out of the landing view object graph through
 * LiveEventTimelineViewModule.scribeLogger. get() resolves the graph on every call, so the logger
 * reflects whatever graph the provider currently supplies. A null logger throws
 * NullPointerException instead of being returned.
 */
package com.twitter.aeromod.liveevent.landing.timeline.di.view;

import com.twitter.aeromod.liveevent.di.view.LiveEventLandingViewObjectGraph;
import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;

import unnamed.LiveEventTimelineViewModule;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LiveEventTimelineViewGraph_ImplicitObjectSubgraph_SSM_Private_Provide5Factory implements Provider3<LiveEventScribeLogger> {
    private Provider<LiveEventLandingViewObjectGraph> graphProvider;

    public static LiveEventScribeLogger provide(LiveEventLandingViewObjectGraph graph) {
        return Preconditions.checkNotNull(LiveEventTimelineViewModule.scribeLogger(graph));
    }

    @Override
    public LiveEventScribeLogger get() {
        return provide(this.graphProvider.get());
    }
}
