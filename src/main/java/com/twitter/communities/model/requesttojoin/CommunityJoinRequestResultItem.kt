/*
 * A serializable record of one join request: user relationship, a state string, a creation time,
 * and actions handled by a custom serializer.
 */
package com.twitter.communities.model.requesttojoin

import kotlinx.serialization.Serializable
import unnamed.CommunityJoinRequestActions
import unnamed.CommunityJoinRequestActionsSerializer

@Serializable
data class CommunityJoinRequestResultItem(
    val userRelationship: CommunityUserRelationshipForRequestToJoin,
    val state: String,
    val createdAt: Long,
    @Serializable(with = CommunityJoinRequestActionsSerializer::class)
    val actions: CommunityJoinRequestActions,
)
