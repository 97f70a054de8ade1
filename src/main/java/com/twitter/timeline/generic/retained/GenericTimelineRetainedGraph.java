/*
 * Retained-scope dependency graph for the generic timeline, exposing one retained subgraph
 * accessor.
 */
package com.twitter.timeline.generic.retained;

import com.twitter.app.common.timeline.di.retained.BaseTimelineRetainedGraph;

import unnamed.GraphAnnotation;
import unnamed.ScribeFragmentArgs;

@GraphAnnotation
public interface GenericTimelineRetainedGraph extends BaseTimelineRetainedGraph {

    ScribeFragmentArgs getRetainedSubgraph();
}
