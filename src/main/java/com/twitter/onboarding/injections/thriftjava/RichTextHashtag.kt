/*
 * A single-field value holding hashtag text, read from and written to the JSON key "text".
 */
package com.twitter.onboarding.injections.thriftjava

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class RichTextHashtag(
    @Json(name = "text") val text: String
)
