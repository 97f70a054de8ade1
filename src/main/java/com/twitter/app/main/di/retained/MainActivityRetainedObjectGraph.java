/*
 * Declares an annotated retained graph that adds no accessors to the fragment activity retained
 * graph it extends.
 */
package com.twitter.app.main.di.retained;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface MainActivityRetainedObjectGraph extends TwitterFragmentActivityRetainedObjectGraph {
}
