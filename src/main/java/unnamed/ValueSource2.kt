package unnamed

/**
 * Supplies a String asynchronously through get, along with a label.
 */
interface ValueSource2 {
    fun get(): u100<String>
    val label: String
}
