/*
 * Serializable singleton navigation arguments that carry no data beyond the type itself.
 */
package com.twitter.navigation.settings

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
object UiPlaygroundViewArgs : NavigationArgs
