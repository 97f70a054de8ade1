/*
 * Wraps an Int tile-mode code. The private constructor leaves the four values 0 to 3 reachable
 * only through the getters, and toString names them, printing Unknown for anything else.
 */
package unnamed

/**
 * Tile mode held as an int value.
 */
@JvmInline
value class TileMode private constructor(val value: Int) {

    override fun toString() = when (this) {
        CLAMP -> "Clamp"
        REPEATED -> "Repeated"
        MIRROR -> "Mirror"
        DECAL -> "Decal"
        else -> "Unknown"
    }

    companion object {

        private val CLAMP = TileMode(0)
        private val REPEATED = TileMode(1)
        private val MIRROR = TileMode(2)
        private val DECAL = TileMode(3)

        fun getClamp() = CLAMP

        fun getDecal() = DECAL

        fun getMirror() = MIRROR

        fun getRepeated() = REPEATED
    }
}
