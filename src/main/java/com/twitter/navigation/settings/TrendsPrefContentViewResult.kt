/*
 * Serializable view result reporting a changed flag, an optional location and woeId.
 */
package com.twitter.navigation.settings

import kotlinx.serialization.Serializable
import unnamed.ViewResult

@Serializable
data class TrendsPrefContentViewResult(
    val changed: Boolean,
    val location: String?,
    val woeId: Long
) : ViewResult
