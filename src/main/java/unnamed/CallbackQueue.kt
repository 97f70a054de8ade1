/*
 * Collects renderer callbacks and their values in two parallel fixed-size arrays, then replays
 * them newest first with a context the caller supplies.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class CallbackQueue(@JvmField val context: CoroutineContext, size: Int) {
    private val callbacks = arrayOfNulls<StateRenderer<Any?>>(size)
    private val values = arrayOfNulls<Any>(size)
    /**
     * Next free slot and count of filled entries; a push past size overflows the arrays.
     */
    private var count = 0

    fun push(callback: StateRenderer<*>, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        callbacks[count] = callback as StateRenderer<Any?>
        values[count] = value
        count++
    }

    // Invokes every filled slot in reverse order of insertion.
    fun invokeAll(context: CoroutineContext) {
        var i = count - 1

        while (i >= 0) {
            val callback = callbacks[i]!!
            val value = values[i]
            callback.onStateChanged(context, value)
            i--
        }
    }
}
