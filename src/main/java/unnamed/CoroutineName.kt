package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * As a data class, two elements with equal names compare equal.
 */
public data class CoroutineName(
    /**
     * User-defined coroutine name.
     */
    val name: String
) : ContextElement(CoroutineName) {
    /**
     * Key for [CoroutineName] instance in the coroutine context.
     */
    companion object Key : CoroutineContext.Key<CoroutineName>

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String = "CoroutineName($name)"
}
