/*
 * Holds a user's profile fields and relationship flags such as blocking, following and muting as a
 * kotlinx-serializable data class in which every property is nullable.
 */
package com.twitter.communities.model.requesttojoin

import kotlinx.serialization.Serializable

@Serializable
data class CommunityUserResultLegacy(
    val blocking: Boolean?,
    val defaultProfileImage: Boolean?,
    val description: String?,
    val followedBy: Boolean?,
    val followersCount: Long?,
    val following: Boolean?,
    val muting: Boolean?,
    val name: String?,
    val profileImageUrlHttps: String?,
    val screenName: String?
)
