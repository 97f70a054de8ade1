/*
 * Serializable singleton navigation arguments with no fields, so there is no per-call state to
 * carry.
 */
package com.twitter.navigation.birdwatch

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
object BirdwatchHomePageActivityArgs : NavigationArgs
