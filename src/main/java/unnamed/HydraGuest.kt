/*
 * Gson-mapped guest record: each field is bound to a snake_case JSON key and held as a nullable
 * String, even start, end and participant index, and defaults to null, so a missing key leaves it
 * null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class HydraGuest(
    @field:SerializedName("user_id")
    var userId: String? = null,
    @field:SerializedName("session_uuid")
    var sessionUuid: String? = null,
    @field:SerializedName("username")
    var username: String? = null,
    @field:SerializedName("avatar_url")
    var avatarUrl: String? = null,
    @field:SerializedName("start")
    var start: String? = null,
    @field:SerializedName("end")
    var end: String? = null,
    @field:SerializedName("participant_index")
    var participantIndex: String? = null,
    @field:SerializedName("display_name")
    var displayName: String? = null
)
