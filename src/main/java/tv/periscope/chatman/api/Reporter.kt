/*
 * Gson model of a reporting user that maps each field to a snake_case JSON key; every field may be
 * null.
 */
package tv.periscope.chatman.api

import com.google.gson.annotations.SerializedName

data class Reporter(
    @SerializedName(value = "display_name") var displayName: String?,
    @SerializedName(value = "profile_image_url") var profileImageUrl: String?,
    @SerializedName(value = "user_id") var userId: String?,
    @SerializedName(value = "username") var username: String?
)
