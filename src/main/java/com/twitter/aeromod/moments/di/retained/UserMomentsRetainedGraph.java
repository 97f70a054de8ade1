/*
 * Annotated retained graph that extends the generic timeline retained graph, exposes a view
 * subgraph factory, and nests an empty annotated view graph.
 */
package com.twitter.aeromod.moments.di.retained;

import com.twitter.timeline.generic.retained.GenericTimelineRetainedGraph;
import com.twitter.timeline.generic.view.GenericTimelineViewGraph;

import unnamed.GraphAnnotation;
import unnamed.ViewSubgraph;

@GraphAnnotation
public interface UserMomentsRetainedGraph extends GenericTimelineRetainedGraph {
    ViewSubgraph.Factory getRetainedSubgraph();

    @GraphAnnotation
    interface UserMomentsViewGraph extends GenericTimelineViewGraph {
    }
}
