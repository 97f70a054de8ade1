/*
 * Creates a LiveEventController from the timeline arguments, a LiveEventDependency and the
 * Activity through LiveEventLandingModule.liveEventController. The result is null-checked.
 */
package com.twitter.aeromod.liveevent.di.view;

import android.app.Activity;

import unnamed.DependencyProvider;
import unnamed.LiveEventController;
import unnamed.LiveEventDependency;
import unnamed.LiveEventLandingModule;
import unnamed.LiveEventTimelineArgs;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;

public final class LiveEventLandingViewObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide26Factory
        implements ObjectFactory<LiveEventController> {
    /**
     * This is the same LiveEventTimelineArgs type that the provide-27 factory builds from the
     * configuration and the Activity.
     */
    private DependencyProvider<LiveEventTimelineArgs> timelineArgs;

    private DependencyProvider<LiveEventDependency> liveEventDependency;

    private DependencyProvider<Activity> activity;

    public static LiveEventController create(LiveEventTimelineArgs timelineArgs,
            LiveEventDependency liveEventDependency, Activity activity) {
        return Preconditions.checkNotNull(
                LiveEventLandingModule.liveEventController(timelineArgs, liveEventDependency, activity));
    }

    @Override
    public LiveEventController get() {
        // Inputs are pulled in parameter order on each call, and no controller is kept between
        // calls in this class.
        return create(timelineArgs.get(), liveEventDependency.get(), activity.get());
    }
}
