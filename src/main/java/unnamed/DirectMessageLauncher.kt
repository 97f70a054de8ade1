/*
 * Builds a StatusApiRequest for a notification-triggered action on a status. The recipient fills
 * both user arguments, the provider comes from that recipient, and the request params carry
 * referrer=push.
 */
package unnamed

import android.content.Context

import com.twitter.util.user.UserIdentifier

class DirectMessageLauncher(private val context: Context) {

    fun createMessageRequest(recipient: UserIdentifier, statusId: Long): ApiRequest {
        return StatusApiRequest(
            context,
            recipient,
            recipient,
            14,
            statusId,
            1,
            RequestSource.NOTIFICATION,
            DatabaseHelper2.getProvider(recipient).get(),
            RequestParams(ItemBinderMatchers.of("referrer", "push")),
            null
        )
    }
}
