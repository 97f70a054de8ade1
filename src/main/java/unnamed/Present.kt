package unnamed

import java.io.Serializable

/**
 * Treat the provided value as present instead of missing.
 */
class Present<T>(override val value: T) : ValueProvider<T>, Serializable {
    /**
     * Always true, because the value is supplied at construction.
     */
    override val isReady: Boolean
        get() = true

    override fun toString() = value.toString()
}
