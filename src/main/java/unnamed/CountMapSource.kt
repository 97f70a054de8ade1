package unnamed

import java.util.HashMap

/**
 * Supplies count maps. The default instance holds no state and ignores clear.
 */
interface CountMapSource {

    /**
     * Returns a new map of counts.
     */
    fun newCounts(): HashMap<String, Int>

    fun clear()

    companion object {

        // Default instance that does nothing on clear and always hands out an empty map.
        private val empty: CountMapSource = object : CountMapSource {
            // Returns a fresh map on every call, so callers never share counts.
            override fun newCounts(): HashMap<String, Int> {
                return HashMap()
            }

            override fun clear() {
            }
        }

        // Always returns the same shared instance.
        fun getDefault(): CountMapSource {
            return empty
        }
    }
}
