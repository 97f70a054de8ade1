package unnamed

/**
 * A test of an int value.
 */
fun interface IntCondition {
    fun matches(value: Int): Boolean
}
