/*
 * Retained-scope graph for the gallery activity that adds nothing to the inherited legacy retained
 * graph.
 */
package com.twitter.app.gallery.di.retained;

import com.twitter.app.legacy.di.TwitterFragmentActivityRetainedObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface GalleryActivityRetainedObjectGraph extends TwitterFragmentActivityRetainedObjectGraph {
}
