package unnamed

/**
 * Supplies a String asynchronously through get, along with a label.
 */
interface ValueSource2 {
    fun get(): AsyncValue<String>
    val label: String
}
