/*
 * A read-only contract that exposes a single value of type T.
 */
package unnamed

interface ValueHolder7<T> {
    val value: T
}
