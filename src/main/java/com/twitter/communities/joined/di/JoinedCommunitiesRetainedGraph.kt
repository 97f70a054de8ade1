/*
 * Gives the joined-communities timeline its request args, built from the launching intent's
 * extras.
 */
package com.twitter.communities.joined.di

import com.twitter.app.common.timeline.di.retained.BaseTimelineRetainedGraph
import unnamed.CommunitiesTimelineFragment
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface JoinedCommunitiesRetainedGraph : BaseTimelineRetainedGraph {

    interface TimelineBindings {
        /**
         * Each call wraps arguments.extras in a new CommunitiesTimelineArgs.
         */
        fun provideTimelineRequest(arguments: IntentArgs) : CommunitiesTimelineFragment.CommunitiesTimelineArgs =
                CommunitiesTimelineFragment.CommunitiesTimelineArgs(arguments.extras)

    }
}
