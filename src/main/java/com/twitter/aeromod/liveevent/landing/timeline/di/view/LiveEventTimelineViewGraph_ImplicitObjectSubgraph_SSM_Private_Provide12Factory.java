/*
 * Derives the LiveEventConfiguration from the timeline arguments rather than from the landing
 * graph, via LiveEventTimelineViewModule.eventConfiguration. This type is an input to both the
 * status timeline provider factory and the log enricher factory. A null result throws
 * NullPointerException.
 */
package com.twitter.aeromod.liveevent.landing.timeline.di.view;

import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.LiveEventTimelineArgs;
import unnamed.LiveEventTimelineViewModule;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LiveEventTimelineViewGraph_ImplicitObjectSubgraph_SSM_Private_Provide12Factory implements Provider3<LiveEventConfiguration> {
    private Provider<LiveEventTimelineArgs> timelineArgsProvider;

    public static LiveEventConfiguration provide(LiveEventTimelineArgs timelineArgs) {
        return Preconditions.checkNotNull(LiveEventTimelineViewModule.eventConfiguration(timelineArgs));
    }

    @Override
    public LiveEventConfiguration get() {
        return provide(this.timelineArgsProvider.get());
    }
}
