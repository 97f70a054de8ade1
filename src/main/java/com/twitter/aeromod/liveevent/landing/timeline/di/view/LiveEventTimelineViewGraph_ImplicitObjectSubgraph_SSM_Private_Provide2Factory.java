/*
 * Obtains the LiveEventLandingViewObjectGraph from an Activity through
 * LiveEventTimelineViewModule.landingGraph. Several factories in this package take this graph type
 * as their only input to pull a timeline object from it. A null graph throws NullPointerException,
 * and each get() repeats the lookup.
 */
package com.twitter.aeromod.liveevent.landing.timeline.di.view;

import android.app.Activity;

import com.twitter.aeromod.liveevent.di.view.LiveEventLandingViewObjectGraph;

import unnamed.LiveEventTimelineViewModule;
import unnamed.Provider3;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LiveEventTimelineViewGraph_ImplicitObjectSubgraph_SSM_Private_Provide2Factory implements Provider3<LiveEventLandingViewObjectGraph> {
    private Provider<Activity> activityProvider;

    public static LiveEventLandingViewObjectGraph provide(Activity activity) {
        return Preconditions.checkNotNull(LiveEventTimelineViewModule.landingGraph(activity));
    }

    @Override
    public LiveEventLandingViewObjectGraph get() {
        return provide(this.activityProvider.get());
    }
}
