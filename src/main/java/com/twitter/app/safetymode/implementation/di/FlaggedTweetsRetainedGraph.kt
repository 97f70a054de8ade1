package com.twitter.app.safetymode.implementation.di

import com.twitter.timeline.generic.retained.GenericTimelineRetainedGraph
import com.twitter.timeline.generic.view.GenericTimelineViewGraph
import unnamed.GraphExtension

/**
 * Same shape as FlaggedAccountsRetainedGraph, including a nested view graph named
 * FlaggedAccountsViewGraph.
 */
@GraphExtension
interface FlaggedTweetsRetainedGraph : GenericTimelineRetainedGraph {
    @GraphExtension
    interface FlaggedAccountsViewGraph : GenericTimelineViewGraph
}
