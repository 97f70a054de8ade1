package tv.periscope.chatman.api

import unnamed.JsonFieldName

/**
 * Each property maps to the snake_case JSON key named in its annotation.
 */
data class Reporter(
    @JsonFieldName(value = "display_name") var displayName: String?,
    @JsonFieldName(value = "profile_image_url") var profileImageUrl: String?,
    @JsonFieldName(value = "user_id") var userId: String?,
    @JsonFieldName(value = "username") var username: String?
)
