/*
 * Empty annotated retained graph for reply context, taking everything from TimelineRetainedGraph.
 */
package com.twitter.app.common.timeline.di.retained;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface ReplyContextTimelineRetainedGraph extends TimelineRetainedGraph {
}
