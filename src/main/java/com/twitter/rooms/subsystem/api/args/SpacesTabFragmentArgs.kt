package com.twitter.rooms.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

/**
 * Defines the args needed for the Spaces tab.
 */
@Serializable
object SpacesTabFragmentArgs : NavigationArgs
