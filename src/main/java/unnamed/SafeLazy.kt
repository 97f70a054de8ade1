/*
 * Computes a value on first access and caches it. The initializer is dropped afterwards so
 * whatever it captured can be released.
 */
package unnamed

import java.io.Serializable

class SafeLazy<T>(initializer: () -> T) : ValueProvider3<T>, Serializable {

    private var initializer: (() -> T)? = initializer
    /**
     * A sentinel, not null, marks "not computed", so an initializer that returns null is still
     * cached.
     */
    private var _value: Any? = UninitializedMarker

    override val isReady: Boolean
        get() = _value !== UninitializedMarker

    override val value: T
        get() {
            if (_value === UninitializedMarker) {
                _value = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    /**
     * Reports "not initialized" rather than forcing the computation.
     */
    override fun toString(): String =
        if (isReady) value.toString() else "Lazy value not initialized yet."
}
