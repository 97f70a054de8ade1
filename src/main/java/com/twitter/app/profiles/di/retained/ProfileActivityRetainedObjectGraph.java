/*
 * Declares the profile activity's retained object graph, which extends the fragment activity
 * retained graph. It adds accessors for profile-level objects, including analytics, a router,
 * follow state and a BehaviorValue of FleetState. Callers get each object from the graph instead
 * of building it.
 */
package com.twitter.app.profiles.di.retained;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;

import unnamed.BehaviorValue;
import unnamed.BooleanResultCallback;
import unnamed.ConfigState;
import unnamed.DefaultContentFragment;
import unnamed.DefaultUserList;
import unnamed.FleetState;
import unnamed.FollowState;
import unnamed.GraphAnnotation;
import unnamed.ProfileAnalytics;
import unnamed.ProfileRouter;

@GraphAnnotation
public interface ProfileActivityRetainedObjectGraph extends TwitterFragmentActivityRetainedObjectGraph {
    DefaultUserList getProfileRepository();

    ProfileAnalytics getProfileAnalytics();

    ConfigState getProfileStateHolder();

    BehaviorValue<FleetState> getProfileItemsProvider();

    BooleanResultCallback getProfileCache();

    ProfileRouter getProfileRouter();

    DefaultContentFragment getProfileEditor();

    FollowState getFollowState();
}
