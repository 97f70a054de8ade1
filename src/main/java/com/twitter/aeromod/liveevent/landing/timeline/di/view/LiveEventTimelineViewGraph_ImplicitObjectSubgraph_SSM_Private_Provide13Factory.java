/*
 * Builds a linger impression helper over TimelineItem6 through
 * LiveEventTimelineViewModule.impressionHelper. get() resolves the activity, scribe association,
 * status timeline provider and context, then forwards them by position. The result is
 * null-checked, and each call builds a new helper from the current provider values.
 */
package com.twitter.aeromod.liveevent.landing.timeline.di.view;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import unnamed.LingerImpressionHelper;
import unnamed.LiveEventTimelineViewModule;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import unnamed.ScribeAssociation2;
import unnamed.StatusTimelineProvider;
import unnamed.TimelineItem6;

/**
 * Supplies a LingerImpressionHelper typed to TimelineItem6. The FragmentActivity instance and the Context are
 * passed as separate arguments, in the order impressionHelper declares.
 */
public final class LiveEventTimelineViewGraph_ImplicitObjectSubgraph_SSM_Private_Provide13Factory implements Provider3<LingerImpressionHelper<TimelineItem6>> {
    private Provider<FragmentActivity> activityProvider;
    private Provider<ScribeAssociation2> scribeAssociationProvider;
    /**
     * Yields the StatusTimelineProvider type that the Provide6 factory builds from configuration,
     * arguments, view state and release completable.
     */
    private Provider<StatusTimelineProvider> statusTimelineProvider;
    /**
     * Resolved separately from activityProvider, so the Context passed on is whatever this binding
     * supplies and need not be the activity object.
     */
    private Provider<Context> contextProvider;

    public static LingerImpressionHelper<TimelineItem6> provide(FragmentActivity activity, ScribeAssociation2 scribeAssociation, StatusTimelineProvider timelineProvider, Context context) {
        // A null helper from the module throws NullPointerException here, so consumers can rely on
        // a non-null result.
        return Preconditions.checkNotNull(LiveEventTimelineViewModule.impressionHelper(activity, scribeAssociation, timelineProvider, context));
    }

    @Override
    public LingerImpressionHelper<TimelineItem6> get() {
        return provide(this.activityProvider.get(), this.scribeAssociationProvider.get(), this.statusTimelineProvider.get(), this.contextProvider.get());
    }
}
