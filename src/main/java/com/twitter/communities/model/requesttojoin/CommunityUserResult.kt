/*
 * Serializable user record with a required restId, plus a legacy part that may be null.
 */
package com.twitter.communities.model.requesttojoin

import kotlinx.serialization.Serializable

@Serializable
data class CommunityUserResult(
    val restId: String,
    val legacy: CommunityUserResultLegacy?,
)
