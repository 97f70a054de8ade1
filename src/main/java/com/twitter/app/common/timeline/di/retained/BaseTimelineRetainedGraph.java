/*
 * Base timeline retained graph: the list retained graph plus one accessor typed
 * TimelineFragmentArgs, which TimelineRetainedGraph and the graphs built on it inherit.
 */
package com.twitter.app.common.timeline.di.retained;

import com.twitter.app.legacy.list.di.TwitterListRetainedObjectGraph;

import unnamed.GraphAnnotation;
import unnamed.TimelineFragmentArgs;

@GraphAnnotation
public interface BaseTimelineRetainedGraph extends TwitterListRetainedObjectGraph {
    TimelineFragmentArgs getRetainedSubgraph();
}
