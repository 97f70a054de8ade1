/*
 * Implements a coroutine context that holds no elements: lookups find nothing, folding returns the
 * initial value, and adding another context yields that context.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

object EmptyContext : CoroutineContext, Serializable {
    override fun <E : Element> get(key: Key<E>): E? = null
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial
    override fun plus(context: CoroutineContext): CoroutineContext = context
    override fun minusKey(key: Key<*>): CoroutineContext = this
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
}
