/*
 * Generic consumer whose accept is a suspend function, so it can only be called from a coroutine.
 */
package unnamed

interface ValueConsumer2<T> {
    suspend fun accept(value: T);
}
