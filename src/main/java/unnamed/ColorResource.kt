/*
 * Wraps an Int id; count and fromRes both return that id unchanged.
 */
package unnamed

@JvmInline
value class ColorResource(val id: Int) : CountProvider {
    override val count: Int
        get() = id

    companion object {
        fun fromRes(id: Int): Int = id
        fun of(id: Int): ColorResource = ColorResource(id)
    }
}
