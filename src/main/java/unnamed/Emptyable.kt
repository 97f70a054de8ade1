/*
 * Derives isEmpty from size(), treating zero or negative sizes as empty; EMPTY always reports size
 * 0.
 */
package unnamed

interface Emptyable {
    val isEmpty: Boolean get() = size() <= 0

    fun size(): Int

    companion object {
        @JvmField
        val EMPTY: Emptyable = object : Emptyable {
            override fun size(): Int = 0
        }
    }
}
