/*
 * Exposes one shared empty Sentinel4 instance through the companion's empty property.
 */
package unnamed

interface Sentinel4 {
    companion object {
        private val DEFAULT = object : Sentinel4 {}
        private val EMPTY = object : Sentinel4 {}

        val empty: Sentinel4
            get() = EMPTY
    }
}
