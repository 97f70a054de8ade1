/*
 * Builds the intent for the app icon deep link from two checks: whether the settings report a
 * subscription, and whether a feature switch is on. Subscribers with the switch on reach app icon
 * settings, subscribers with it off reach the global subscription settings, and everyone else
 * reaches sign-up.
 */
package com.twitter.feature.subscriptions.settings.appicon.deeplinks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.twitter.navigation.subscriptions.AppIconSettingActivityContentViewArgs
import com.twitter.navigation.subscriptions.SubscriptionsGlobalSettingsContentViewArgs
import com.twitter.navigation.subscriptions.SubscriptionsSignUpContentViewArgs
import unnamed.AppComponent3
import unnamed.DmInboxContract
import unnamed.EntryPointParser
import unnamed.FeatureSwitches
import unnamed.ReferringContext
import unnamed.ServiceLocator9

object AppIconDeepLinks {

    /**
     * JvmStatic exposes this as a static method to Java callers.
     */
    @JvmStatic
    fun deepLinkToAppIconSettings(context: Context, extras: Bundle): Intent {
        val navigator = ServiceLocator9.get()
        val isSubscriptionCreator = AppComponent3.get().settings.hasSubscription()
        // The switch counts as off when it has no value.
        val isAppIconEnabled = FeatureSwitches.get().getBoolean(
            "subscriptions_feature_1001",
            false
        )

        val contentViewArgs: DmInboxContract = when {
            isSubscriptionCreator && isAppIconEnabled -> {
                AppIconSettingActivityContentViewArgs(EntryPointParser.parse(extras))
            }

            isSubscriptionCreator && !isAppIconEnabled -> {
                // DEEPLINK is not PURCHASE, so the subscriptions settings view model runs its
                // subscription check for these args.
                SubscriptionsGlobalSettingsContentViewArgs(ReferringContext.DEEPLINK)
            }

            else -> {
                SubscriptionsSignUpContentViewArgs(EntryPointParser.parse(extras))
            }
        }

        return navigator.settings.createIntent(context, contentViewArgs)
    }
}
