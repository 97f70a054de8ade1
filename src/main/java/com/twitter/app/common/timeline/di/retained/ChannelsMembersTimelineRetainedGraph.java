/*
 * Empty annotated retained graph for channel members, built on the generic timeline retained
 * graph.
 */
package com.twitter.app.common.timeline.di.retained;

import com.twitter.timeline.generic.retained.GenericTimelineRetainedGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface ChannelsMembersTimelineRetainedGraph extends GenericTimelineRetainedGraph {
}
