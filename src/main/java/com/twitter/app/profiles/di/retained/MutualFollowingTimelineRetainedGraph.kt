/*
 * Extends the timeline retained graph with one binding that builds FollowersYouKnowArgs from the
 * extras of the retained IntentArgs, so the timeline gets its arguments through the graph.
 */
package com.twitter.app.profiles.di.retained

import com.twitter.app.common.timeline.di.retained.TimelineRetainedGraph
import com.twitter.app.profiles.FollowersYouKnowArgs
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface MutualFollowingTimelineRetainedGraph : TimelineRetainedGraph {
    interface MutualFollowingBindings {
        fun provideArguments(
            retainedArguments: IntentArgs
        ): FollowersYouKnowArgs {
            return FollowersYouKnowArgs.newInstance(retainedArguments.extras)
        }
    }
}
