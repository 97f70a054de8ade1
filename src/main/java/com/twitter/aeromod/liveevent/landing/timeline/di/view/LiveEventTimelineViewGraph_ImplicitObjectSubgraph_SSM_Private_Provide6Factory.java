/*
 * Builds the StatusTimelineProvider from four inputs: configuration, timeline arguments, view
 * state and a release completable. get() resolves the providers in that order and passes them by
 * position to LiveEventTimelineViewModule.statusTimelineProvider. Each call builds a new result
 * rather than reusing an earlier one.
 */
package com.twitter.aeromod.liveevent.landing.timeline.di.view;

import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.LiveEventTimelineArgs;
import unnamed.LiveEventTimelineViewModule;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.ReleaseCompletable;
import unnamed.StatusTimelineProvider;
import unnamed.TimelineViewState;

public final class LiveEventTimelineViewGraph_ImplicitObjectSubgraph_SSM_Private_Provide6Factory implements Provider3<StatusTimelineProvider> {
    private Provider<LiveEventConfiguration> configurationProvider;
    private Provider<LiveEventTimelineArgs> timelineArgsProvider;
    private Provider<TimelineViewState> viewStateProvider;
    private Provider<ReleaseCompletable> releaseCompletableProvider;

    /**
     * Here the view state comes before the release completable. The log enricher factory takes
     * these two in the opposite order, so the two signatures cannot be copied into each other
     * unchanged. A null from the module throws NullPointerException.
     */
    public static StatusTimelineProvider provide(LiveEventConfiguration configuration, LiveEventTimelineArgs timelineArgs, TimelineViewState viewState, ReleaseCompletable releaseCompletable) {
        return Preconditions.checkNotNull(LiveEventTimelineViewModule.statusTimelineProvider(configuration, timelineArgs, viewState, releaseCompletable));
    }

    @Override
    public StatusTimelineProvider get() {
        return provide(this.configurationProvider.get(), this.timelineArgsProvider.get(), this.viewStateProvider.get(), this.releaseCompletableProvider.get());
    }
}
