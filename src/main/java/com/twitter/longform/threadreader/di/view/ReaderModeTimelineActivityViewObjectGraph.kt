/*
 * Reader mode activity view graph; it adds nothing to the tweet detail activity view graph.
 */
package com.twitter.longform.threadreader.di.view

import com.twitter.tweetdetail.di.view.TweetDetailActivityViewObjectGraph
import unnamed.GraphAnnotation

@GraphAnnotation
interface ReaderModeTimelineActivityViewObjectGraph : TweetDetailActivityViewObjectGraph
