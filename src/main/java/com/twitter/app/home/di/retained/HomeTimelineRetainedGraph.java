/*
 * Extends the base timeline retained graph with the legacy fleets graph and a timeline cache
 * handler. The home view graph also exposes a TimelineCacheHandler.
 */
package com.twitter.app.home.di.retained;

import com.twitter.app.common.timeline.di.retained.BaseTimelineRetainedGraph;
import com.twitter.fleets.di.retained.FleetsLegacyRetainedObjectGraph;

import unnamed.GraphAnnotation;
import unnamed.TimelineCacheHandler;

/** Retained graph for the home timeline. */
@GraphAnnotation
public interface HomeTimelineRetainedGraph extends BaseTimelineRetainedGraph {
    FleetsLegacyRetainedObjectGraph getFleetsLegacyGraph();

    TimelineCacheHandler getTimelineCacheHandler();
}
