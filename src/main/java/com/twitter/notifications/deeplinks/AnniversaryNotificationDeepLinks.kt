/*
 * Builds the intent that opens AnniversaryActivity from notification extras by re-encoding them as
 * content view arguments, then wraps it through IntentFactory.
 */
package com.twitter.notifications.deeplinks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.twitter.notifications.anniversary.AnniversaryActivity
import com.twitter.notifications.anniversary.AnniversaryContentViewArgs
import unnamed.IntentFactory
import unnamed.toBundle

/**
 * Deeplinks for the anniversary notification.
 */
object AnniversaryNotificationDeepLinks {
    /**
     * Falls back to an empty Bundle when toBundle gives null. setFlags replaces all flags with
     * CLEAR_TOP, so an existing AnniversaryActivity in the task has the activities above it
     * cleared.
     */
    private fun buildLandingIntent(extras: Bundle, context: Context): Intent =
        (AnniversaryContentViewArgs.fromExtras(extras).toBundle() ?: Bundle())
            .let { args -> Intent(context, AnniversaryActivity::class.java).putExtras(args) }
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

    /**
     * Deeplink to the Anniversary landing screen.
     */
    @JvmStatic
    fun deepLinkToLandingScreen(context: Context, extras: Bundle): Intent =
        IntentFactory.createUserIntent(context) { buildLandingIntent(extras, context) }
}
