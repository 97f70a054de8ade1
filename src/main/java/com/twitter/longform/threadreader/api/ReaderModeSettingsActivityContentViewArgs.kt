package com.twitter.longform.threadreader.api

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

/**
 * The [NavigationArgs] used to navigate to the reader mode settings content view
 */
@Serializable
object ReaderModeSettingsActivityContentViewArgs : NavigationArgs
