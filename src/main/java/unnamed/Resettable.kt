package unnamed

/**
 * Contract for objects that can reset; a private no-op instance is kept.
 */
interface Resettable {
    fun reset()
    companion object {
        private val NO_OP: Resettable = object : Resettable {
            override fun reset() {}
        }
    }
}
