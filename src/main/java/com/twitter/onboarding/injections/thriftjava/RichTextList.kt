package com.twitter.onboarding.injections.thriftjava

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Pairs a numeric list id with its URL, both required, under the JSON keys "id" and "url".
 */
@Serializable
@JsonClass(generateAdapter = true)
data class RichTextList(
    @Json(name = "id") val id: Long,
    @Json(name = "url") val url: String
)
