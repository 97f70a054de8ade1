/*
 * Empty annotated view object graph type for full cover; all its members come from
 * ViewObjectGraph.
 */
package com.twitter.app.common.timeline.cover.fullcover.di;

import com.twitter.app.common.inject.view.ViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface FullCoverViewObjectGraph extends ViewObjectGraph {
}
