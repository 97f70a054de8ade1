/*
 * A serializable closed set of page identifiers; each case hands its string to scribePageName, and
 * the five objects use fixed values.
 */
package com.twitter.navigation.subscriptions

import kotlinx.serialization.Serializable

@Serializable
sealed class ReferringPage(val scribePageName: String) {
    @Serializable
    object Dash : ReferringPage("dash")

    @Serializable
    object Debug : ReferringPage("debug")

    @Serializable
    object ManageSubscription : ReferringPage("manage_subscription")

    @Serializable
    object Settings : ReferringPage("settings")

    @Serializable
    object Deeplink : ReferringPage("deeplink")

    /**
     * Wraps any other string; being a data class, two instances with equal strings compare equal.
     */
    @Serializable
    data class DynamicReferringPage(val referringPage: String) : ReferringPage(referringPage)
}
