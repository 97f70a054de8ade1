/*
 * Empty annotated retained object graph type for half cover, with every member inherited from
 * RetainedObjectGraph.
 */
package com.twitter.app.common.timeline.cover.halfcover.di;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface HalfCoverRetainedObjectGraph extends RetainedObjectGraph {
}
