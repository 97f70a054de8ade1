/*
 * Wraps a single ReferringPage value as NavigationArgs.
 */
package com.twitter.subscriptions.labs

import com.twitter.navigation.subscriptions.ReferringPage
import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

/**
 * The kotlinx.serialization plugin generates a serializer for this class, which requires
 * ReferringPage to be serializable too.
 */
@Serializable
data class LabsActivityContentViewArgs(
    val referringPage: ReferringPage
) : NavigationArgs
