/*
 * Pairs an invitee with a private url and an error that defaults to null.
 */
package unnamed

import tv.periscope.android.api.Invitee

data class SendInviteResult(
    private val url: String,
    val recipient: Invitee,
    val error: Throwable? = null
)
