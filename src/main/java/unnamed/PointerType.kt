/*
 * Wraps an Int code as a value class; the companion names codes 0 to 4, and toString maps any code
 * outside 1 to 4 to Unknown.
 */
package unnamed

/**
 * Describes the type of tool used by the pointer.
 */
@JvmInline
value class PointerType(private val value: Int) {
    override fun toString(): String {
        return when (value) {
            1 -> "Touch"
            2 -> "Mouse"
            3 -> "Stylus"
            4 -> "Eraser"
            else -> "Unknown"
        }
    }

    companion object {
        val unknown = PointerType(0)

        val touch = PointerType(1)

        val mouse = PointerType(2)

        val stylus = PointerType(3)

        val eraser = PointerType(4)
    }
}
