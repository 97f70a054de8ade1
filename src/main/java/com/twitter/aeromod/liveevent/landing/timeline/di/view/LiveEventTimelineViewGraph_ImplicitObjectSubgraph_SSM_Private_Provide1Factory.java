package com.twitter.aeromod.liveevent.landing.timeline.di.view;

import unnamed.LiveEventTimelineArgs;
import unnamed.LiveEventTimelineViewModule;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.ScribeItem;

/**
 * This is the only provider in this package whose result skips Preconditions.checkNotNull. Whatever
 * scribeItem returns, including null, reaches callers unchanged.
 */
public final class LiveEventTimelineViewGraph_ImplicitObjectSubgraph_SSM_Private_Provide1Factory implements Provider3<ScribeItem> {
    private Provider<LiveEventTimelineArgs> timelineArgsProvider;

    public static ScribeItem provide(LiveEventTimelineArgs timelineArgs) {
        return LiveEventTimelineViewModule.scribeItem(timelineArgs);
    }

    @Override
    public ScribeItem get() {
        return provide(this.timelineArgsProvider.get());
    }
}
