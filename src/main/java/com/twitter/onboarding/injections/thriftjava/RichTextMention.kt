package com.twitter.onboarding.injections.thriftjava

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Identifies a mentioned account by numeric id and screen name, under the JSON keys "id" and
 * "screen_name".
 */
@Serializable
@JsonClass(generateAdapter = true)
data class RichTextMention(
    @Json(name = "id") val id: Long,
    @Json(name = "screen_name") val screenName: String
)
