/*
 * Reads a notification's type, id and emoji out of fragment arguments, and Builder writes them in
 * as strings under the same keys. Type and emoji are stored by name and matched back with
 * values().find, so a missing or unknown name yields null instead of an error.
 */
package unnamed

import android.os.Bundle

/**
 *  Fragment arguments holding a notification's type, id and reaction emoji.
 */
class NotificationReaction(bundle: Bundle) : IdFragmentArgs(bundle) {
    val notificationType: MessageActionType?
    val notificationId: String?
    val notificationEmoji: EmojiIcon?

    init {
        // The match compares against each constant's exact name, case included, so the builder's
        // string must be spelled the same way.
        notificationType = MessageActionType.values().find { it.name == args.getString(KEY_NOTIFICATION_TYPE) }
        notificationId = args.getString(KEY_NOTIFICATION_ID)
        notificationEmoji = EmojiIcon.values().find { it.name == args.getString(KEY_NOTIFICATION_EMOJI_NAME) }
    }

    companion object {
        private const val KEY_NOTIFICATION_ID = "notification_id"
        private const val KEY_NOTIFICATION_TYPE = "notification_type"
        /**
         * This key ends in "_id", yet it holds the emoji's name as written by setEmojiName.
         */
        private const val KEY_NOTIFICATION_EMOJI_NAME = "notification_emoji_id"
    }

    class Builder : IdFragmentArgs.Builder<NotificationReaction, Builder>(93783) {

        fun setNotificationType(notificationType: String): Builder {
            args.putString(KEY_NOTIFICATION_TYPE, notificationType)
            return this
        }

        fun setNotificationId(notificationId: String): Builder {
            args.putString(KEY_NOTIFICATION_ID, notificationId)
            return this
        }

        fun setEmojiName(notificationEmojiName: String?): Builder {
            // A null name is stored as null, which reads back as a null emoji.
            args.putString(KEY_NOTIFICATION_EMOJI_NAME, notificationEmojiName)
            return this
        }

        override fun createFragment() = ExpandedBottomSheetFragment2()
    }

}
