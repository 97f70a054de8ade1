/*
 * Serializable wrapper nesting a CommunityUserResults value under userResults for request-to-join
 * data.
 */
package com.twitter.communities.model.requesttojoin

import kotlinx.serialization.Serializable

@Serializable
data class CommunityUserRelationshipForRequestToJoin(
    val userResults: CommunityUserResults,
)
