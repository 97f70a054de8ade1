/*
 * Supplies a CommunityTimelineArgs builder seeded from the arguments' extras for the retained
 * timeline scope. It returns the Builder itself, not built args.
 */
package com.twitter.communities.members.timeline.di

import com.twitter.app.common.timeline.di.retained.BaseTimelineRetainedGraph
import unnamed.CommunityTimelineArgs
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface CommunitiesMembersRetainedGraph : BaseTimelineRetainedGraph {

    interface RetainedArgsProviders {
        fun provideTimelineArgs(arguments: IntentArgs) = CommunityTimelineArgs.Builder(arguments.extras)
    }
}
