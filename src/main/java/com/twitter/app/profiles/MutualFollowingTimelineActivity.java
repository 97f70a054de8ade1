/*
 * Hosts one followers-you-know fragment in a screen configured to show a toolbar but no search or
 * drawer. The user id comes from MutualFollowingTimelineHostArgs read out of the host intent. It
 * is set as the profile owner on new FollowersYouKnowArgs, and a fresh fragment receiving them is
 * wrapped as the content. The title comes from a string resource.
 */
package com.twitter.app.profiles;

import android.content.Intent;
import android.os.Bundle;

import com.twitter.navigation.profile.MutualFollowingTimelineHostArgs;

import unnamed.BundleUtils;
import unnamed.FollowersYouKnowFragment;
import unnamed.FragmentHostActivity;
import unnamed.Graph;
import unnamed.ProfileStrings;

/**
 * Hosts the followers you know timeline of a user.
 */
public class MutualFollowingTimelineActivity extends FragmentHostActivity {
    @Override
    public Graph.Builder configureGraphBuilder(Bundle bundle, Graph.Builder builder) {
        return super.configureGraphBuilder(bundle, builder)
                .setShowsToolbar(true).setShowsSearch(false).setShowsDrawer(false);
    }

    @Override
    protected FragmentContent createContent(Intent intent, Graph graph) {
        // Reads from getHostIntent() rather than from the intent parameter.
        MutualFollowingTimelineHostArgs hostArgs = BundleUtils.getArgs(getHostIntent(), MutualFollowingTimelineHostArgs.class);

        FollowersYouKnowFragment fragment = new FollowersYouKnowFragment();
        fragment.setArgs(new FollowersYouKnowArgs.Builder().setProfileOwnerId(hostArgs.getUserId()).build());
        return new FragmentContent(fragment);
    }

    @Override
    protected CharSequence getTitleText(Intent intent) {
        return getString(ProfileStrings.mutual_following_title);
    }
}
