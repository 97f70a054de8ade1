/*
 * Holds a value of type T together with a readiness check.
 */
package unnamed

internal interface ValueProvider3<T> {
    val value: T
    fun isReady(): Boolean
}
