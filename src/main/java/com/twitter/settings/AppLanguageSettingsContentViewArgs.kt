/*
 * Declares the serializable, stateless navigation arguments for the app-language settings content
 * view.
 */
package com.twitter.settings

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
object AppLanguageSettingsContentViewArgs : NavigationArgs
