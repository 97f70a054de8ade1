package unnamed

/**
 * An emoji that the user sent, with its kind.
 */
data class SentEmoji(val emoji: String, val emojiType: EmojiType)
