/*
 * A serializable ContentViewResult data class pairing a nullable location string with a woeId
 * Long.
 */
package com.twitter.navigation.settings

import kotlinx.serialization.Serializable
import unnamed.ContentViewResult

@Serializable
public data class TrendsLocationContentViewResult(
  public val location: String?,
  public val woeId: Long,
) : ContentViewResult
