package com.twitter.app.profiles.di.retained;

import com.twitter.app.common.timeline.di.retained.TimelineRetainedGraph;

import unnamed.GraphAnnotation;
import unnamed.RetainedSubgraph;

/**
 * Shared base for the profile timeline retained graphs; it adds the retained subgraph accessor.
 */
@GraphAnnotation
public interface BaseProfileTimelineRetainedGraph extends TimelineRetainedGraph {
    RetainedSubgraph getRetainedSubgraph();
}
