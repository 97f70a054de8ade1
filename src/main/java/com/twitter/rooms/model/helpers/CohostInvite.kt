package com.twitter.rooms.model.helpers

/** A user invited to co-host a space: picture, Twitter and Periscope ids, name, and whether the invite went out. */
data class CohostInvite(
    val imageUrl: String?,
    val twitterId: String,
    val name: String?,
    val isInvited: Boolean,
    val periscopeId: String? = null,
)
