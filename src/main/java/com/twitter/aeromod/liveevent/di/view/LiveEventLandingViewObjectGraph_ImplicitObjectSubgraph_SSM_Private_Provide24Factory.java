/*
 * Produces the navigator through LiveEventLandingModule.timelineNavigator. It resolves three
 * providers on each get() and rejects a null navigator with NullPointerException.
 */
package com.twitter.aeromod.liveevent.di.view;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.twitter.util.user.UserIdentifier;

import unnamed.DependencyProvider;
import unnamed.LiveEventLandingModule;
import unnamed.ObjectFactory;
import dagger.internal.Preconditions;
import unnamed.TimelineNavigator;

/**
 * Builds the TimelineNavigator from the Activity, the FragmentManager argument and the UserIdentifier.
 */
public final class LiveEventLandingViewObjectGraph_ImplicitObjectSubgraph_SSM_Private_Provide24Factory
        implements ObjectFactory<TimelineNavigator> {
    private DependencyProvider<Activity> activity;

    /**
     * The FragmentManager is resolved fresh on each get(), so the navigator is built with whatever
     * manager the provider returns at that time.
     */
    private DependencyProvider<FragmentManager> fragmentManager;

    private DependencyProvider<UserIdentifier> userIdentifier;

    public static TimelineNavigator create(Activity activity, FragmentManager fragmentManager,
            UserIdentifier userIdentifier) {
        return Preconditions.checkNotNull(
                LiveEventLandingModule.timelineNavigator(activity, fragmentManager, userIdentifier));
    }

    @Override
    public TimelineNavigator get() {
        // The argument order matches the module method: activity, then fragment manager, then user
        // identifier.
        return create(activity.get(), fragmentManager.get(), userIdentifier.get());
    }
}
