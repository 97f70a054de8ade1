/*
 * A callback interface that receives one value per accept call.
 */
package unnamed

interface ValueSink<T> {
    fun accept(t: T)
}
