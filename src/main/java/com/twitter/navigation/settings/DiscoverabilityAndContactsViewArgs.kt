/*
 * Stateless serializable singleton serving as navigation arguments with no payload.
 */
package com.twitter.navigation.settings

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
object DiscoverabilityAndContactsViewArgs : NavigationArgs
