/*
 * Wraps an Int as one of four font filter kinds with no object allocation.
 */
package unnamed

@JvmInline
value class FontFilterType(val value: Int) {

    /**
     * All counts as a match for both the style check and the weight check.
     */
    fun isAllOrStyle(): Boolean = (this == all || this == style)

    fun isAllOrWeight(): Boolean = (this == all || this == weight)

    /**
     * Any Int outside 0 to 3 prints as Invalid.
     */
    override fun toString(): String = when (this) {
        none -> "None"
        all -> "All"
        weight -> "Weight"
        style -> "Style"
        else -> "Invalid"
    }

    companion object {
        internal val none = FontFilterType(0)
        internal val all = FontFilterType(1)
        internal val weight = FontFilterType(2)
        internal val style = FontFilterType(3)
    }
}
