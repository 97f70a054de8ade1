/*
 * An empty @GraphAnnotation interface that exposes only what
 * TwitterFragmentActivityViewObjectGraph declares.
 */
package com.twitter.onboarding.connect.tab.di.view;

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface PeopleDiscoveryViewObjectGraph extends TwitterFragmentActivityViewObjectGraph {
}
