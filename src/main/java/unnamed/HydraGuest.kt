package unnamed

/**
 * Each field maps to the JSON key in its annotation; all are nullable strings defaulting to null,
 * including start, end and participant_index.
 */
data class HydraGuest(
    @field:JsonFieldName("user_id")
    var userId: String? = null,
    @field:JsonFieldName("session_uuid")
    var sessionUuid: String? = null,
    @field:JsonFieldName("username")
    var username: String? = null,
    @field:JsonFieldName("avatar_url")
    var avatarUrl: String? = null,
    @field:JsonFieldName("start")
    var start: String? = null,
    @field:JsonFieldName("end")
    var end: String? = null,
    @field:JsonFieldName("participant_index")
    var participantIndex: String? = null,
    @field:JsonFieldName("display_name")
    var displayName: String? = null
)
