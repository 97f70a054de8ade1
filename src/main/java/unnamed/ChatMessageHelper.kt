/*
 * Builds a chat message's display name and gives the current clock time in NTP form.
 */
package unnamed

import android.content.Context
import java.math.BigInteger
import tv.periscope.model.chat.Message

object ChatMessageHelper {
    fun getDisplayText(
        context: Context,
        message: Message
    ): String {
        val userId = message.userId
        // An empty or null userId falls back to authorId; otherwise userId is formatted through
        // the messageDisplayFormat string resource.
        val userNick = if (userId.isNullOrEmpty()) {
            message.authorId
        } else {
            context.getString(R.string.messageDisplayFormat, userId)
        }
        return userNick
    }

    fun getCurrentNtpTime(): BigInteger {
        return Message.toNtpTime(Clock.currentMillis())
    }
}
