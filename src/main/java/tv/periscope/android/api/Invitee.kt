package tv.periscope.android.api

/**
 * A user invited to a broadcast or a shared link, by user id.
 */
data class Invitee(val id: String)
