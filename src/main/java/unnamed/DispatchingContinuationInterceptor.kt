/*
 * A coroutine context element that intercepts continuations and answers get and minusKey for two
 * kinds of key: its own companion Key, and SafeCastKey keys. The element is returned or removed
 * only when the given key matches it; otherwise get returns null and minusKey returns the element
 * unchanged.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface DispatchingContinuationInterceptor : CoroutineContext.Element {
  fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>
  fun releaseInterceptedContinuation(continuation: Continuation<*>)
  override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E?
  {
    // With a SafeCastKey, the result is non-null only if the key matches this element's key and
    // castElement can produce the requested type.
    if (key is SafeCastKey<*, *>) {
      return if (key.matchesKey(this.key)) {
        key.castElement(this) as? E
      }
 else {
        null
      }
    }
    return if (Key == key) {
      this as E
    }
 else {
      null
    }
  }
  override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext
  {
    if (key is SafeCastKey<*, *>) {
      // Removal through a SafeCastKey needs both a key match and a non-null cast; otherwise the
      // element stays in the context.
      return if (key.matchesKey(this.key) && key.castElement(this) != null) {
        EmptyCoroutineContext
      }
 else {
        this
      }
    }
    return if (Key == key) {
      EmptyCoroutineContext
    }
 else {
      this
    }
  }
  /**
   * The companion object is the plain key used in the fallback comparisons of get and minusKey.
   */
  companion object Key : CoroutineContext.Key<DispatchingContinuationInterceptor>
}
