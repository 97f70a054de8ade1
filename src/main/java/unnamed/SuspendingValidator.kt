/*
 * Flow source and value consumer with a validity check and a suspending accept.
 */
package unnamed

interface SuspendingValidator<T : Any> : FlowSource<T>, ValueConsumer2<T> {
    fun isValid(value: T): Boolean
    suspend override fun accept(value: T)
}
