/*
 * Shares char buffers under a lock. release keeps an array only while total pooled chars stay
 * below the cap, which comes from a system property or defaults to 1048576. acquire pops the
 * newest array or allocates 128 chars.
 */
package unnamed

public object CharArrayPool {
    private val maxPoolSize: Int =
        runCatching {
            System.getProperty("kotlinx.serialization.json.pool.size").toIntOrNull() // allow to configure size
        }.getOrNull() ?: 1048576

    private var pooledSize: Int = 0
    private val pool = ArrayDeque<CharArray>()

    fun release(array: CharArray) {
        synchronized(this) {
            if (pooledSize + array.size < maxPoolSize) {
                pooledSize += array.size
                pool.addLast(array)
            }
        }
    }

    fun acquire(): CharArray {
        val array = synchronized(this) {
            pool.removeLastOrNull()?.also { pooledSize -= it.size }
        }
        return array ?: CharArray(128)
    }
}
