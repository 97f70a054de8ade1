/*
 * Provides the retained graph for the channel details timeline. Its module wraps the intent extras
 * into timeline arguments, and it nests a view graph that adds nothing to the shared timeline view
 * graph.
 */
package com.twitter.channels.details.di.retained

import com.twitter.app.common.timeline.di.retained.TimelineRetainedGraph
import com.twitter.app.common.timeline.di.view.TimelineViewGraph
import unnamed.ChannelsDetailsTimeline
import unnamed.GraphAnnotation
import unnamed.IntentArgs

@GraphAnnotation
interface ChannelsDetailsTimelineRetainedGraph : TimelineRetainedGraph {

    interface ProvidesModule {

        fun provideTimelineArgs(arguments: IntentArgs): ChannelsDetailsTimeline.ChannelsDetailsArgs =
            ChannelsDetailsTimeline.ChannelsDetailsArgs(arguments.extras)
    }

    @GraphAnnotation
    interface ChannelsDetailsTimelineViewGraph : TimelineViewGraph
}
