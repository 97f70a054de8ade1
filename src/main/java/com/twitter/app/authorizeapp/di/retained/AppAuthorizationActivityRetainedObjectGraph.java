package com.twitter.app.authorizeapp.di.retained;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;

import unnamed.ObjectGraph;

/**
 * Retained graph for the app authorization activity; adds nothing to the inherited bindings.
 */
@ObjectGraph
public interface AppAuthorizationActivityRetainedObjectGraph extends TwitterFragmentActivityRetainedObjectGraph {
}
