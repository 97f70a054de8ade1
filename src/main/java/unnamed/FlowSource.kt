/*
 * Declares a suspending source that pushes its values into a consumer.
 */
package unnamed

interface FlowSource<out T> {
    suspend fun collectInto(collector: ValueConsumer2<@kotlin.UnsafeVariance T>)
}
