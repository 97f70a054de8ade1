package unnamed

/**
 * Gives a text to show.
 */
interface TextProvider {
    fun getText(): String
}
