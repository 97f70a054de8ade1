/*
 * Trends reuse the generic timeline activity's retained graph unchanged, and the nested
 * TrendsViewGraph likewise adds no bindings to the generic timeline view graph.
 */
package com.twitter.aeromod.trends.di.retained;

import com.twitter.app.timeline.di.retained.GenericTimelineActivityRetainedObjectGraph;
import com.twitter.app.timeline.di.view.GenericTimelineActivityViewObjectGraph;

import unnamed.GraphAnnotation;

@GraphAnnotation
public interface TrendsRetainedObjectGraph
    extends GenericTimelineActivityRetainedObjectGraph {

    /**
     * Subgraph of view-scoped dependencies.
     */
    @GraphAnnotation
    interface TrendsViewGraph
        extends GenericTimelineActivityViewObjectGraph {}
}
