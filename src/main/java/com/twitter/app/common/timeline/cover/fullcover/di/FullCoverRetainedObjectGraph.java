/*
 * Empty annotated retained object graph type for full cover, with every member inherited from
 * RetainedObjectGraph.
 */
package com.twitter.app.common.timeline.cover.fullcover.di;

import com.twitter.app.common.inject.retained.RetainedObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface FullCoverRetainedObjectGraph extends RetainedObjectGraph {
}
