package com.twitter.aeromod.topics.management.di.view;

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

import unnamed.GraphAnnotation;
import unnamed.PageInfo;

/**
 * TopicManagementActivity casts its view graph to this type to get the page for each tab.
 */
@GraphAnnotation
public interface TopicManagementViewObjectGraph
        extends TwitterFragmentActivityViewObjectGraph {

    PageInfo getFollowedTopicsProvider();

    PageInfo getNotInterestedTopicsProvider();
}
