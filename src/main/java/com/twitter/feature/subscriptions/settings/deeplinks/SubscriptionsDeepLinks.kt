package com.twitter.feature.subscriptions.settings.deeplinks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.twitter.navigation.subscriptions.ReferringPage
import com.twitter.navigation.subscriptions.SubscriptionsGlobalSettingsContentViewArgs
import com.twitter.navigation.subscriptions.SubscriptionsSignUpContentViewArgs
import unnamed.AppComponent
import unnamed.EntryPoint
import unnamed.ServiceLocator

object SubscriptionsDeepLinks {
    /**
     * Builds the [Intent] to show the Twitter Blue settings page. If subscriptions are not enabled the
     * intent returned will instead show the signup page.
     *
     * @param context [Context] used to build the [Intent]
     * @param extras [Bundle] of extras to use to build the content view args.
     *
     * @return [Intent] used to show the correct Twitter Blue page.
     */
    @JvmStatic
    fun deepLinkToTwitterBlueSettings(context: Context, extras: Bundle) =
        with(ServiceLocator.get()) {
            // The enabled flag picks the destination; the extras are read only on the signup
            // branch.
            if (AppComponent.get().getSettings().isSubscriptionsEnabled) {
                settings.buildIntent(context, SubscriptionsGlobalSettingsContentViewArgs(EntryPoint.DEEPLINK))
            } else {
                // getString returns null when the extra is absent.
                val referringPageExtra = extras.getString("referring_page")
                // Missing, empty or whitespace-only values fall back to Deeplink, e.g. "  " gives
                // ReferringPage.Deeplink.
                val referringPage = if (referringPageExtra.isNullOrBlank()) {
                    ReferringPage.Deeplink
                } else {
                    ReferringPage.DynamicReferringPage(referringPageExtra)
                }
                settings.buildIntent(context, SubscriptionsSignUpContentViewArgs(referringPage))
            }
        }
}
