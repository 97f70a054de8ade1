/*
 * Serializable navigation arguments with no properties, declared as one shared object.
 */
package com.twitter.navigation.settings

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
object YourTweetsSettingsViewArgs : NavigationArgs
