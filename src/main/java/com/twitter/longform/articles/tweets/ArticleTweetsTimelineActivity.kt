/*
 * Declares the article tweets timeline activity, adding nothing to ActivityBase.
 */
package com.twitter.longform.articles.tweets

import unnamed.ActivityBase

class ArticleTweetsTimelineActivity : ActivityBase()
