/*
 * Builds the retained graph for the suggested communities timeline. It turns generic timeline
 * arguments into CommunitiesTimelineFragment arguments by passing their extras along.
 */
package com.twitter.communities.suggested.di

import com.twitter.app.common.timeline.di.retained.BaseTimelineRetainedGraph
import unnamed.CommunitiesTimelineFragment
import unnamed.GraphAnnotation
import unnamed.TimelineArguments

/**
 * Retained object graph for the suggested communities timeline.
 */
@GraphAnnotation
interface SuggestedCommunitiesRetainedGraph : BaseTimelineRetainedGraph {
    interface Providers {

        /**
         * Only the extras are carried over; no other field of TimelineArguments is read here.
         */
        fun provideArguments(
            arguments: TimelineArguments
        ) = CommunitiesTimelineFragment.CommunitiesTimelineArgs(arguments.extras)
    }
}
