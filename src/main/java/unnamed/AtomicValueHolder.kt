/*
 * Mutable value holder and suspending validator that also supports compare-and-set updates.
 */
package unnamed

interface AtomicValueHolder<T> : ValueHolder<T>, SuspendingValidator<T> {
    override var value: T

    fun compareAndSet(expect: T, update: T): Boolean
}
