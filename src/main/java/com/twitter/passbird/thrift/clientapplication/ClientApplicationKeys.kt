/*
 * Holds a client application's numeric id, its consumer_key string and optional partner keys,
 * serialized under the same snake_case JSON names.
 */
package com.twitter.passbird.thrift.clientapplication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class ClientApplicationKeys(
        @Json(name = "id") val id: Long,
        @Json(name = "consumer_key") val consumer_key: String,
        @Json(name = "partner_application_keys") val partner_application_keys: PartnerApplicationKeys? = null
)
