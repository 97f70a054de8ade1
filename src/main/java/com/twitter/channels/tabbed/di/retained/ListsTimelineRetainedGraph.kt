/*
 * Declares the retained graph for the lists timeline, whose nested factory builds paged tab
 * arguments by wrapping the intent's extras bundle.
 */
package com.twitter.channels.tabbed.di.retained

import com.twitter.app.common.timeline.di.retained.TimelineRetainedGraph
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.PagedTabArgs

@GraphAnnotation
interface ListsTimelineRetainedGraph : TimelineRetainedGraph {
    interface RetainedArgumentsFactory {
        fun wrapRetainedArguments(retainedArguments: IntentArgs): PagedTabArgs =
            PagedTabArgs.wrapBundle(retainedArguments.extras)
    }
}
