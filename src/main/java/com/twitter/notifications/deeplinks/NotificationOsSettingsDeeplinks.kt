/*
 * Builds a user intent for SettingsDispatchActivity that carries the notification channel id taken
 * from the extras.
 */
package com.twitter.notifications.deeplinks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import unnamed.ChannelArgs
import unnamed.IntentFactory

object NotificationOsSettingsDeeplinks {

    /**
     * Only the "channelId" extra is read, and every other extra is dropped when the ChannelArgs
     * intent is made.
     */
    private fun buildSettingsIntent(extras: Bundle, context: Context): Intent =
        ChannelArgs.Builder()
            .setChannelId(extras.getString("channelId"))
            .build()
            .toIntent(context, SettingsDispatchActivity::class.java)

    @JvmStatic
    fun deepLinkToAppSettings(context: Context, extras: Bundle) =
        IntentFactory.createUserIntent(context) { buildSettingsIntent(extras, context) }
}
