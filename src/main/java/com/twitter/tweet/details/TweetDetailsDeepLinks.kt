/*
 * Turns a notification's extras bundle into navigation to tweet detail. The tweet id string in the
 * bundle becomes a detail intent, which is wrapped as a user intent and routed as a notification.
 */
package com.twitter.tweet.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import unnamed.IntentFactory
import unnamed.IntentRouter
import unnamed.NotificationIntentRouter
import unnamed.TweetDetailsIntentBuilder

/**
 * Deep links for routing to tweet detail.
 */
object TweetDetailsDeepLinks {

    private fun buildTweetDetailsIntent(extras: Bundle, context: Context): Intent {
        // Throws if "tweet_id" is absent, because the !! fails, or if it is not a parseable long;
        // for example "123" becomes 123L.
        val tweetId = extras.getString("tweet_id")!!.toLong()
        return TweetDetailsIntentBuilder(context).withTweetId(tweetId).toIntent()
    }

    @JvmStatic
    fun deepLinkToTweetLanding(context: Context, extras: Bundle): IntentRouter {
        return IntentFactory.createUserIntent(context) { buildTweetDetailsIntent(extras, context) }.let {
            NotificationIntentRouter.routeNotification(context, it, "home", null)
        }
    }
}
