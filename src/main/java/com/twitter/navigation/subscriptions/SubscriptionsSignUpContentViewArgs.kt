/*
 * Serializable navigation arguments that carry only the page the user came from.
 */
package com.twitter.navigation.subscriptions

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
data class SubscriptionsSignUpContentViewArgs(
    val referringContext: ReferringPage
) : NavigationArgs
