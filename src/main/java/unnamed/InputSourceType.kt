/*
 * Wraps an Int tag for an input source, where 1 is touch and 2 is keyboard, and any other value
 * prints as "Error".
 */
package unnamed

@JvmInline
value class InputSourceType internal constructor(private val value: Int) {
    override fun toString(): String {
        return when (this) {
            touchType -> "Touch"
            keyboardType -> "Keyboard"
            else -> "Error"
        }
    }

    companion object {
        val touchType = InputSourceType(1)
        val keyboardType = InputSourceType(2)
    }
}
