/*
 * Carries a Throwable inside a coroutine context, retrievable by looking up the companion Key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element carrying an [exception].
 */
class CoroutineExceptionElement(@JvmField val exception: Throwable) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> = Key

    companion object Key : CoroutineContext.Key<CoroutineExceptionElement>
}
