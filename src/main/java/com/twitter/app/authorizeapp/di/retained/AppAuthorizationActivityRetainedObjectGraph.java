/*
 * Declares the dependency graph for the app authorization activity's retained scope. It adds
 * nothing to the inherited fragment-activity retained graph.
 */
package com.twitter.app.authorizeapp.di.retained;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface AppAuthorizationActivityRetainedObjectGraph extends TwitterFragmentActivityRetainedObjectGraph {
}
