package com.twitter.tweetdetail

import unnamed.ActivityBase

/**
 * The post's detail screen: a graph-built screen, whose content its object graphs give. Open, as the
 * reader mode's timeline reuses it unchanged.
 */
open class TweetDetailActivity : ActivityBase()
