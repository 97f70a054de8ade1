/*
 * Obtains an ActivitySize for an Activity through LiveEventLandingModule.size. It resolves the
 * Activity provider on every get() and throws NullPointerException if the module returns null.
 */
package com.twitter.aeromod.liveevent.di.view;

import android.app.Activity;

import unnamed.ActivitySize;
import unnamed.DependencyProvider;
import unnamed.LiveEventLandingModule;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;

public final class LiveEventLandingViewObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide35Factory
        implements ObjectFactory<ActivitySize> {
    private DependencyProvider<Activity> activity;

    public static ActivitySize create(Activity activity) {
        return Preconditions.checkNotNull(LiveEventLandingModule.size(activity));
    }

    @Override
    public ActivitySize get() {
        return create(activity.get());
    }
}
