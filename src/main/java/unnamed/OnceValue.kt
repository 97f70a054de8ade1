/*
 * Hands its value to the first take() caller only; the lock makes read-and-clear atomic, so every
 * other caller gets null.
 */
package unnamed

class OnceValue<T : Any> constructor(value: T) {
    @Volatile
    private var value: T? = value

    public fun take(): T? {
        synchronized(this) {
            if (value != null) {
                val v = value
                value = null
                return v
            }
        }
        return null
    }
}
