/*
 * Declares a retained timeline graph whose argument module wraps the host's Arguments extras in
 * list timeline arguments. It also nests an annotated view graph that only inherits
 * TimelineViewGraph.
 */
package com.twitter.channels.management.di.retained

import com.twitter.app.common.timeline.di.retained.TimelineRetainedGraph
import com.twitter.app.common.timeline.di.view.TimelineViewGraph
import unnamed.Arguments
import unnamed.GraphAnnotation
import unnamed.TimelineArgs

@GraphAnnotation
interface UrtListManagementTimelineRetainedGraph : TimelineRetainedGraph {

    interface ArgumentsModule {
        fun provideTimelineArguments(arguments: Arguments): TimelineArgs.ListArgs {
            return TimelineArgs.ListArgs(arguments.extras)
        }
    }

    @GraphAnnotation
    public interface UrtListManagementTimelineViewGraph : TimelineViewGraph
}
