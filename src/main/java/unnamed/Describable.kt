package unnamed

/**
 * Something that can describe itself in a line of text.
 */
interface Describable {
    fun describe(): String
}
