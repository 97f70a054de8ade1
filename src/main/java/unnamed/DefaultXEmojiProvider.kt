/*
 * Singleton XEmojiProvider that declares no members of its own.
 */
package unnamed

object DefaultXEmojiProvider : XEmojiProvider
