/*
 * Serializable content-view result that pairs a nullable return string with the isTweetPosted
 * flag; equality compares both fields.
 */
package com.twitter.navigation.composer

import kotlinx.serialization.Serializable
import unnamed.ContentViewResult

@Serializable
data class ComposerContentViewResult(
    val returnResult: String?,
    val isTweetPosted: Boolean
) : ContentViewResult
