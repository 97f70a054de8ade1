/*
 * Empty annotated view object graph type for half cover; all its members come from
 * ViewObjectGraph.
 */
package com.twitter.app.common.timeline.cover.halfcover.di;

import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface HalfCoverViewObjectGraph extends ViewObjectGraph {
}
