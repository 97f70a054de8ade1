package unnamed

/**
 * The emoji provider's type; its callers read no member of it.
 */
interface XEmojiProvider
