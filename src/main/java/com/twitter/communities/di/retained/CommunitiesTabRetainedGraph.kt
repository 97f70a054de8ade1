package com.twitter.communities.di.retained

import com.twitter.app.common.timeline.di.retained.BaseTimelineRetainedGraph
import unnamed.CommunitiesTabArgs
import unnamed.GraphAnnotation
import unnamed.IntentArgs2

/**
 * Retained graph for the Communities Tab
 */
@GraphAnnotation
interface CommunitiesTabRetainedGraph : BaseTimelineRetainedGraph {
    /**
     * Factory for creating the communities args.
     */
    interface ArgsFactory {
        /**
         * Has a default body that implementers inherit; only the extras of the incoming arguments
         * reach CommunitiesArgs.
         */
        fun create(arguments: IntentArgs2): CommunitiesTabArgs.CommunitiesArgs {
            return CommunitiesTabArgs.CommunitiesArgs(arguments.extras)
        }
    }
}
