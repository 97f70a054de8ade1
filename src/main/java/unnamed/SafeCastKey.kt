/*
 * A coroutine context key that counts as matching either itself or its outermost base key, and
 * narrows a matched element with the supplied cast function, which decides what happens on a
 * mismatch.
 */
package unnamed

import kotlin.coroutines.CoroutineContext.Element as Element2
import kotlin.coroutines.CoroutineContext.Key

abstract class SafeCastKey<B : Element2, E : B>(
    baseKey: Key<B>,
    private val safeCast: (Element2) -> E
) : Key<E> {

    // a nested SafeCastKey is unwrapped to its top-level key
    private val topLevelKey: Key<*> = (baseKey as? SafeCastKey<*, *>)?.topLevelKey ?: baseKey

    fun matchesKey(key: Key<*>): Boolean = key === this || topLevelKey === key

    fun castElement(element: Element2) = safeCast(element)
}
