/*
 * Declares a retained generic timeline graph with a nested view graph; neither adds members to the
 * graph it extends.
 */
package com.twitter.aeromod.onboarding.legacy.di.retained

import com.twitter.timeline.generic.retained.GenericTimelineRetainedGraph
import com.twitter.timeline.generic.view.GenericTimelineViewGraph
import unnamed.TwitterObjectGraph

@TwitterObjectGraph
interface OcfGenericUrtRetainedGraph :
    GenericTimelineRetainedGraph {
    @TwitterObjectGraph
    interface OcfGenericUrtViewGraph : GenericTimelineViewGraph
}
