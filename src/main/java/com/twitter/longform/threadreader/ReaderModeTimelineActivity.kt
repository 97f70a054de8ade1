/*
 * Declares the reader mode timeline activity, inheriting everything from TweetDetailActivity.
 */
package com.twitter.longform.threadreader

import com.twitter.tweetdetail.TweetDetailActivity

class ReaderModeTimelineActivity : TweetDetailActivity()
