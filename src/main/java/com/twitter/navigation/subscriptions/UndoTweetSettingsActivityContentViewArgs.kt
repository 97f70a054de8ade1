/*
 * Serializable navigation arguments that carry only the page the settings screen was opened from.
 */
package com.twitter.navigation.subscriptions

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
data class UndoTweetSettingsActivityContentViewArgs(
    val referringPage: ReferringPage
) : NavigationArgs
