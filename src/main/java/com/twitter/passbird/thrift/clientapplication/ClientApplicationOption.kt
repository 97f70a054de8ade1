/*
 * Wraps one optional client application; a JSON object without client_application yields null
 * through the default.
 */
package com.twitter.passbird.thrift.clientapplication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class ClientApplicationOption(
        @Json(name = "client_application") val client_application: ClientApplication? = null
)
