/*
 * Declares the reader mode retained timeline graph on top of the tweet detail one; its factory
 * builds ThreadArgs straight from the intent's extras.
 */
package com.twitter.longform.threadreader.di.retained

import com.twitter.tweetdetail.di.retained.TweetDetailTimelineRetainedGraph
import unnamed.GraphAnnotation
import unnamed.IntentArgs
import unnamed.ThreadArgs

@GraphAnnotation
interface ReaderModeTimelineRetainedGraph : TweetDetailTimelineRetainedGraph {

    interface RetainedTimelineFactory {
        fun createRetainedTimeline(
            arguments: IntentArgs
        ): ThreadArgs = ThreadArgs(arguments.extras)
    }
}
