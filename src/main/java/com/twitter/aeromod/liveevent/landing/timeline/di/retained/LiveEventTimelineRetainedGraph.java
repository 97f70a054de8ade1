/*
 * Declares no members of its own: everything comes from TimelineRetainedGraph, with
 * GraphAnnotation applied.
 */
package com.twitter.aeromod.liveevent.landing.timeline.di.retained;

import com.twitter.app.common.timeline.di.retained.TimelineRetainedGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface LiveEventTimelineRetainedGraph extends TimelineRetainedGraph {
}
