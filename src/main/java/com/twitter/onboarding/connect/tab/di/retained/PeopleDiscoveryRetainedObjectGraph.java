/*
 * People discovery retained graph; it adds nothing to the inherited legacy fragment-activity
 * retained graph.
 */
package com.twitter.onboarding.connect.tab.di.retained;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface PeopleDiscoveryRetainedObjectGraph
        extends TwitterFragmentActivityRetainedObjectGraph {

}
