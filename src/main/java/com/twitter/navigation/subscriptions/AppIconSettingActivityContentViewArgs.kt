/*
 * Serializable navigation arguments whose single required field is a ReferringPage value.
 */
package com.twitter.navigation.subscriptions

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
data class AppIconSettingActivityContentViewArgs(val referringPage: ReferringPage) : NavigationArgs
