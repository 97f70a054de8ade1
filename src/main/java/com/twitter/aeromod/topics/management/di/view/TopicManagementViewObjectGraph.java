package com.twitter.aeromod.topics.management.di.view;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.twitter.aeromod.topics.management.TopicManagementActivity;
import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

import unnamed.GraphAnnotation;
import unnamed.ObjectGraphs;
import unnamed.PageInfo;
import unnamed.TopicsStrings;

/**
 * TopicManagementActivity casts its view graph to this type to get the page for each tab.
 */
@GraphAnnotation
public interface TopicManagementViewObjectGraph
        extends TwitterFragmentActivityViewObjectGraph {

    default PageInfo getFollowedTopicsProvider() {
        return topicsPage(TopicManagementActivity.FOLLOWED_TOPICS_URI, TopicsStrings.followedTopicsTab);
    }

    default PageInfo getNotInterestedTopicsProvider() {
        return topicsPage(TopicManagementActivity.NOT_INTERESTED_TOPICS_URI, TopicsStrings.notInterestedTopicsTab);
    }

    /**
     * A tab's page: its address, titled, kept under (and logged by) the address's last segment. Its list of
     * topics waits on a fragment that no file holds, so the page is an empty fragment for now.
     */
    private PageInfo topicsPage(final Uri uri, final int title) {
        return new PageInfo.TabItemBuilder(uri, Fragment.class)
                .setTitle(ObjectGraphs.get(this, Activity.class).getString(title))
                .setTag(uri.getLastPathSegment())
                .build();
    }
}
