/*
 * Declares a retained graph extending the generic timeline retained graph, with a nested view
 * graph extending the generic timeline view graph.
 */
package com.twitter.app.safetymode.implementation.di

import com.twitter.timeline.generic.retained.GenericTimelineRetainedGraph
import com.twitter.timeline.generic.view.GenericTimelineViewGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface FlaggedAccountsRetainedGraph : GenericTimelineRetainedGraph {
    @GraphAnnotation
    interface FlaggedAccountsViewGraph : GenericTimelineViewGraph
}
