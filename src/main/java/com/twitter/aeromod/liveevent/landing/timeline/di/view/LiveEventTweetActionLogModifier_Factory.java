/*
 * Builds a LiveEventLogEnricher from configuration, timeline arguments, release completable, view
 * state and scribe association. get() resolves each provider in field order and passes the values
 * to newInstance, which calls the constructor directly. Every call yields a new enricher, and
 * nothing here is null-checked.
 */
package com.twitter.aeromod.liveevent.landing.timeline.di.view;

import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.LiveEventLogEnricher;
import unnamed.LiveEventTimelineArgs;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.ReleaseCompletable;
import unnamed.ScribeAssociation2;
import unnamed.TimelineViewState;

public final class LiveEventTweetActionLogModifier_Factory implements Provider3<LiveEventLogEnricher> {
    private Provider<LiveEventConfiguration> configurationProvider;
    private Provider<LiveEventTimelineArgs> timelineArgsProvider;
    private Provider<ReleaseCompletable> releaseCompletableProvider;
    private Provider<TimelineViewState> viewStateProvider;
    private Provider<ScribeAssociation2> scribeAssociationProvider;

    /**
     * The values are matched to the constructor by position: release completable third, view state
     * fourth. Swapping two of them would fail to compile only because their types differ, so keep
     * the order aligned with the constructor.
     */
    public static LiveEventLogEnricher newInstance(LiveEventConfiguration configuration, LiveEventTimelineArgs timelineArgs, ReleaseCompletable releaseCompletable, TimelineViewState viewState, ScribeAssociation2 scribeAssociation) {
        return new LiveEventLogEnricher(configuration, timelineArgs, releaseCompletable, viewState, scribeAssociation);
    }

    @Override
    public LiveEventLogEnricher get() {
        return newInstance(this.configurationProvider.get(), this.timelineArgsProvider.get(), this.releaseCompletableProvider.get(), this.viewStateProvider.get(), this.scribeAssociationProvider.get());
    }
}
