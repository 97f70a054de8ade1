package com.twitter.navigation.profile

import kotlinx.serialization.Serializable
import unnamed.ContentViewResult

/**
 * The full-screen image's result when its action button is tapped: the caller goes on to edit the image.
 */
@Serializable
object ImageActivityEditResult : ContentViewResult
