/*
 * Wraps an Int in an inline value class with six named constants, and toString gives each
 * constant's name. The private constructor lets only the companion create instances.
 */
package unnamed

@JvmInline
value class ElementType private constructor(@Suppress("unused") private val value: Int) {
    override fun toString(): String {
        // Matches on the wrapped value; any value without a branch prints as "Unknown".
        return when (this) {
            Button -> "Button"
            Checkbox -> "Checkbox"
            Switch -> "Switch"
            RadioButton -> "RadioButton"
            Tab -> "Tab"
            Image -> "Image"
            else -> "Unknown"
        }
    }

    companion object {
        val Button = ElementType(0)

        val Checkbox = ElementType(1)

        val Switch = ElementType(2)

        val RadioButton = ElementType(3)

        val Tab = ElementType(4)

        val Image = ElementType(5)
    }
}
