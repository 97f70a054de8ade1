/*
 * Stores an Int inside a OnceValue, reading -1 whenever take() yields null.
 */
package unnamed

class IntStateHolder {
    var value: Int
        get() = valueOnce.take() ?: -1
        set(value) {
            valueOnce = OnceValue(value)
        }
    private var valueOnce: OnceValue<Int> = OnceValue(-1)
}
