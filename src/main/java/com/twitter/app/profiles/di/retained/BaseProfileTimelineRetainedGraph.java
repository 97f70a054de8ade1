package com.twitter.app.profiles.di.retained;

import com.twitter.app.common.timeline.di.retained.TimelineRetainedGraph;

import unnamed.GraphAnnotation;

/**
 * Shared base for the profile timeline retained graphs; its retained subgraph accessor is the
 * timeline graphs' own.
 */
@GraphAnnotation
public interface BaseProfileTimelineRetainedGraph extends TimelineRetainedGraph {
}
