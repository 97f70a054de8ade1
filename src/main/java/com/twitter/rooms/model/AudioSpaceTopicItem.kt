package com.twitter.rooms.model

import kotlinx.serialization.Serializable

/**
 * A topic tagged on a space: its id, its display name and the id of the category it sits under
 * (empty when the source gives none, as the space's own metadata does).
 */
@Serializable
data class AudioSpaceTopicItem(
    val topicId: String,
    val name: String,
    val categoryId: String = "",
)
