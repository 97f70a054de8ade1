package com.twitter.navigation.profile

import kotlinx.serialization.Serializable
import unnamed.ContentViewResult

/**
 * The tweet prompt's result once the composer that it opened has come back: the prompt was taken up.
 */
@Serializable
object ProfilePhotoPromptSuccess : ContentViewResult
