/*
 * Turns notification extras into a status URI with the banner hidden and returns a router that
 * launches it on a notification task stack.
 */
package com.twitter.notifications.deeplinks

import android.content.Context
import android.net.Uri
import android.os.Bundle
import unnamed.ActivityArgsIntentFactory
import unnamed.DeepLinkUri
import unnamed.IntentRouter
import unnamed.NotificationIntentRouter

/**
 * Handle display of the Logged-Out Landing Pages from notifications.
 */
object LoggedOutNotificationLandingDeepLinks {

    @JvmStatic
    fun deepLinkToLoggedOutLanding(context: Context, extras: Bundle): IntentRouter {
        val uri = Uri.parse(
            "https://twitter.com/${extras.getString("screen_name")}" +
                    "/status/${extras.getString("tweet_id")}" +
                    "?hide_banner=true"
        )
        val intent = ActivityArgsIntentFactory.get().create(context, DeepLinkUri(uri))
        // The same intent is passed twice, alongside the "home" stack name.
        return NotificationIntentRouter.taskStackFor(context, intent, "home", intent)
    }
}
