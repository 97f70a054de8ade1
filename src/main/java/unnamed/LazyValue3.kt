/*
 * Computes a value on the first getValue() and caches it in g0, using compare-and-set so
 * concurrent callers agree on one stored result. Under contention the initializer may run more
 * than once, but only the first published result is kept and returned.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class LazyValue3<T>(initializer: () -> T) : ValueProvider3<T>, Serializable {

    private val lock = UninitializedMarker.instance
    @Volatile
    private var initializer: (() -> T)? = null

    // Named g0 because valueUpdater looks this field up by name.
    @Volatile
    private var g0: Any? = UninitializedMarker.instance

    init {
        this.initializer = initializer
    }

    override fun getValue(): T {
        val _v1 = g0
        if (_v1 !== UninitializedMarker.instance) {
            @Suppress("UNCHECKED_CAST")
            return _v1 as T
        }

        val initializerValue = initializer
        if (initializerValue != null) {
            val newValue = initializerValue()
            // A thread that loses this race discards its own value and falls through to return the
            // winner's.
            if (valueUpdater.compareAndSet(this, UninitializedMarker.instance, newValue)) {
                initializer = null
                return newValue
            }
        }

        // Reached with initializer null only after some CAS succeeded, since clearing follows
        // publication.
        @Suppress("UNCHECKED_CAST")
        return g0 as T
    }

    override fun isReady(): Boolean = g0 !== UninitializedMarker.instance

    override fun toString(): String =
        if (isReady()) getValue().toString() else "Lazy value not initialized yet."


    companion object {
        private val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(
            LazyValue3::class.java,
            Any::class.java,
            "g0"
        )
    }
}
