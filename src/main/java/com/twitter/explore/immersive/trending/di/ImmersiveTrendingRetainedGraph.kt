/*
 * Declares a retained graph on the generic timeline graph, nesting a view graph on the generic
 * timeline view graph.
 */
package com.twitter.explore.immersive.trending.di

import com.twitter.timeline.generic.retained.GenericTimelineRetainedGraph
import com.twitter.timeline.generic.view.GenericTimelineViewGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface ImmersiveTrendingRetainedGraph : GenericTimelineRetainedGraph {
    @GraphAnnotation
    interface ImmersiveTrendingViewGraph : GenericTimelineViewGraph
}
