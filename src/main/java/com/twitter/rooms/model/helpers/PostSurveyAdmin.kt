package com.twitter.rooms.model.helpers

import kotlinx.serialization.Serializable

/** The space's host as the post-space survey shows them: Twitter id, name and picture. */
@Serializable
data class PostSurveyAdmin(
    val twitterUserId: String,
    val name: String,
    val imageUrl: String,
) {
    companion object {
        fun from(admin: RoomUserItem): PostSurveyAdmin = PostSurveyAdmin(admin.twitterUserId, admin.name, admin.imageUrl)
    }
}
