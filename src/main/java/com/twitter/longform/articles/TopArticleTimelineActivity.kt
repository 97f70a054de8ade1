package com.twitter.longform.articles

import unnamed.ActivityBase

/**
 * Empty subclass of ActivityBase that adds no behaviour of its own.
 */
class TopArticleTimelineActivity : ActivityBase()
