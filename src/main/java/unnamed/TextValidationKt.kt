package unnamed

/**
 * Counts pattern matches, not characters; text with no matches gives 0.
 */
fun weightedLength(text: CharSequence): Int =
    emojiPattern.findAll(text).count()

// Non-blank text that consists only of pattern matches
fun isValidText(text: String): Boolean {
    val trimmedText = text.trim()
    return trimmedText.isNotEmpty() && emojiPattern.replace(trimmedText, "").isEmpty()
}
