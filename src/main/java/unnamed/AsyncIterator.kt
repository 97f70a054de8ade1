/*
 * Iterator contract whose hasNext suspends, so a coroutine can await each element.
 */
package unnamed

interface AsyncIterator<E> {
    suspend operator fun hasNext(): Boolean

    operator fun next(): E
}
