/*
 * Wraps an element type as an array type that renders with a trailing "[]" and compares and hashes
 * by element type alone.
 */
package unnamed

class ArrayType(private val type: Type) : Type() {

    override fun render(defaultRenderer: ValueRenderer<Any>, singleLine: Boolean): String {
        val value = defaultRenderer.render(type)
        // An element rendered as "int" yields "int[]".
        return value + "[]"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArrayType) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }
}
