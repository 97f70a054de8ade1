/*
 * Holds a single value for one read. get returns the value only if no more than cacheTimeoutMillis
 * have passed since put, and otherwise returns null.
 */
package unnamed

class TimedCache<TYPE>(private val cacheTimeoutMillis: Long) {

    private var cachedValue: TYPE? = null
    private var savedAtMillis: Long? = null

    fun put(value: TYPE) {
        this.cachedValue = value
        this.savedAtMillis = Clock.currentTimeMillis()
    }

    fun get(): TYPE? {
        savedAtMillis?.let {
            if (Clock.currentTimeMillis() - it > cacheTimeoutMillis) {
                cachedValue = null
            }
        }
        // Reading always empties the cache, so a second get without a new put returns null.
        val value = cachedValue
        cachedValue = null
        savedAtMillis = null
        return value
    }

}
