/*
 * Serializable NavigationArgs holding one ReferringContext, which defaults to
 * ReferringContext.NONE when the caller gives none.
 */
package com.twitter.navigation.subscriptions

import kotlinx.serialization.Serializable

import unnamed.NavigationArgs
import unnamed.ReferringContext

@Serializable
data class SubscriptionsGlobalSettingsContentViewArgs(
    val referringContext: ReferringContext = ReferringContext.NONE
) : NavigationArgs
