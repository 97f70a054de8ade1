package com.twitter.superfollows.deeplinks

import android.content.Context
import android.os.Bundle
import android.content.Intent
import com.twitter.creator.impl.settings.superfollows.SuperFollowsCreatorSettingsArgs
import com.twitter.superfollows.billingerror.BillingError
import com.twitter.superfollows.billingerror.BillingErrorContentViewArgs
import unnamed.ActivityArgsIntentFactory
import unnamed.ContentViewArgsIntentFactory
import unnamed.IntentFactory
import unnamed.UserProfileArgs
import unnamed.UserProfileTab

object SuperFollowsDeepLinks {
    /**
     * Links to a billing error page telling the user they have no access to a creator's content.
     *
     * @param extras Bundle with the string extra "creatorScreenName", the screen name of the
     * creator the user is trying to access.
     */
    @JvmStatic
    fun deepLinkToAccountError(context: Context, extras: Bundle): Intent =
        IntentFactory.createUserIntent(context) { accountErrorIntent(context, extras) }

    /**
     * Links to a billing error page about a payment method failure.
     *
     * @param extras Bundle with the extra "originating_platform", the vendor used to make
     * the purchase; it is compared against "google".
     */
    @JvmStatic
    fun deepLinkToBillingError(context: Context, extras: Bundle): Intent =
        IntentFactory.createUserIntent(context) { billingErrorIntent(context, extras) }

    /**
     * Links to the Super Follows creator settings.
     */
    @JvmStatic
    fun deepLinkToCreatorSettings(context: Context): Intent =
        IntentFactory.createUserIntent(context) { creatorSettingsIntent(context) }

    /**
     * Links to the subscription of a specified creator.
     *
     * @param extras Bundle with the string extra "screen_name", the screen name of the
     * creator.
     */
    @JvmStatic
    fun deepLinkToCreatorSubscription(context: Context, extras: Bundle): Intent {
        // Read eagerly, outside the lambda. A missing "screen_name" gives null, which goes to the
        // profile builder unchanged.
        val screenName = extras.getString("screen_name")
        return IntentFactory.createUserIntent(context) {
            creatorSubscriptionIntent(
                context,
                screenName
            )
        }
    }

    /**
     * A missing "creatorScreenName" passes null as the screen name to NoAccessToCreatorContent.
     */
    private fun accountErrorIntent(context: Context, extras: Bundle) =
        ContentViewArgsIntentFactory.get().newIntent(
            context,
            BillingErrorContentViewArgs(
                BillingError.NoAccessToCreatorContent(
                    extras.getString("creatorScreenName")
                )
            )
        )

    /**
     * The flag is true only when "originating_platform" equals "google". An absent key, a null,
     * any other string or a non-String extra gives false.
     */
    private fun billingErrorIntent(context: Context, extras: Bundle) =
        ContentViewArgsIntentFactory.get().newIntent(
            context,
            BillingErrorContentViewArgs(
                BillingError.PaymentMethodFailure(
                    "google" == extras.get("originating_platform")
                )
            )
        )

    private fun creatorSettingsIntent(context: Context) =
        ContentViewArgsIntentFactory.get().newIntent(
            context,
            SuperFollowsCreatorSettingsArgs
        )

    /**
     * Opens the profile with the subscription tab preselected. The tab goes to the builder as a
     * string, not as the enum.
     */
    private fun creatorSubscriptionIntent(context: Context, screenName: String?) =
        ActivityArgsIntentFactory.get().newIntent(
            context,
            UserProfileArgs.Builder()
                .setScreenName(screenName)
                .setSelectedTab(UserProfileTab.SUBSCRIPTION.toString())
                .build()
        )
}
