/*
 * Turns a deep link into an Intent for one of three screens. An active subscription picks the
 * settings screens over sign-up, and the undo-tweet feature switch then picks between undo-tweet
 * settings and the global subscription settings.
 */
package com.twitter.feature.subscriptions.settings.undotweet.deeplinks

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.twitter.navigation.subscriptions.ReferringPage
import com.twitter.navigation.subscriptions.SubscriptionsGlobalSettingsContentViewArgs
import com.twitter.navigation.subscriptions.SubscriptionsSignUpContentViewArgs
import com.twitter.navigation.subscriptions.UndoTweetSettingsActivityContentViewArgs

import unnamed.AppComponent3
import unnamed.DeepLinkArgsMapper
import unnamed.IntentFactorySubgraph
import unnamed.SettingsReferringSource

object UndoTweetDeepLinks {

    @JvmStatic
    fun deepLinkToUndoTweetSettings(context: Context, extras: Bundle): Intent {
        // Invoking this object runs the feature-switch check.
        val isUndoTweetSettingsEnabled = IsUndoTweetSettingsFeatureEnabled
        val deepLinkArgsMapper = DeepLinkArgsMapper
        val intentSubgraph = IntentFactorySubgraph.get()
        val graph: AppComponent3 = AppComponent3.get()
        val isSubscriptionActive: Boolean = graph.settings.hasActiveSubscription()

        // Subscribers land on the settings screens, everyone else on sign-up.
        return if (isSubscriptionActive) {
            if (isUndoTweetSettingsEnabled()) {
                // The referring page is parsed from the deep link extras only on the undo-tweet
                // settings and sign-up paths.
                val referringPage: ReferringPage = deepLinkArgsMapper.parseReferringPage(extras)
                IntentFactorySubgraph.get().intentFactory.createIntent(
                    context, UndoTweetSettingsActivityContentViewArgs(referringPage)
                )
            } else {
                // With the switch off, subscribers reach the global subscription settings, whose
                // referring source is always DEEPLINK whatever the extras hold.
                intentSubgraph.intentFactory.createIntent(
                    context, SubscriptionsGlobalSettingsContentViewArgs(SettingsReferringSource.DEEPLINK)
                )
            }
        } else {
            // The sign-up args built here are what the sign-up retained graph later decodes from
            // the intent extras.
            intentSubgraph.intentFactory.createIntent(
                context, SubscriptionsSignUpContentViewArgs(deepLinkArgsMapper.parseReferringPage(extras))
            )
        }
    }
}
