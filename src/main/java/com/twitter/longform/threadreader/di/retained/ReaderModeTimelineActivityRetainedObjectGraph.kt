/*
 * Declares the retained activity graph for reader mode, extending the tweet detail one and
 * supplying its timeline kind.
 */
package com.twitter.longform.threadreader.di.retained

import com.twitter.tweetdetail.di.retained.TweetDetailActivityRetainedObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface ReaderModeTimelineActivityRetainedObjectGraph : TweetDetailActivityRetainedObjectGraph {

    interface TimelineKindSource {
        fun providesTimelineKind(): String = "thread"
    }
}
