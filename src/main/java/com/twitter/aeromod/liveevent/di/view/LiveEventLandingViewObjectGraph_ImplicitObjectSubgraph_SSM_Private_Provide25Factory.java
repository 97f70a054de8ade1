/*
 * Creates a LiveEventAppBarLayoutBehavior from the Activity and HeaderFeatures through
 * LiveEventLandingModule.appBarBehavior. It throws NullPointerException on a null result.
 */
package com.twitter.aeromod.liveevent.di.view;

import android.app.Activity;

import com.twitter.aeromod.liveevent.landing.LiveEventAppBarLayoutBehavior;

import unnamed.DependencyProvider;
import unnamed.HeaderFeatures;
import unnamed.LiveEventLandingModule;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;

public final class LiveEventLandingViewObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide25Factory
        implements ObjectFactory<LiveEventAppBarLayoutBehavior> {
    private DependencyProvider<Activity> activity;

    private DependencyProvider<HeaderFeatures> headerFeatures;

    public static LiveEventAppBarLayoutBehavior create(Activity activity,
            HeaderFeatures headerFeatures) {
        return Preconditions.checkNotNull(
                LiveEventLandingModule.appBarBehavior(activity, headerFeatures));
    }

    @Override
    public LiveEventAppBarLayoutBehavior get() {
        // The provide-20 factory takes a behavior of this type as its second input when it obtains
        // the AppBarLayout, and both providers here are resolved again per call.
        return create(activity.get(), headerFeatures.get());
    }
}
