/*
 * Contract for reset, dispose and bind; bind accepts null arguments.
 */
package unnamed

interface Lifecycle2 {
    fun reset()
    fun dispose()
    fun bind(emojiAsset: EmojiAsset?, dmMessageEntry: DMMessageEntry<out DMMessageEntry.Data?>?)
}
