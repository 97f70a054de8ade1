/*
 * Keeps a scoped stack of start/done observer pairs and wraps calculations as derived values.
 * trackBlock pushes one pair only while its block runs, so nested calls stack up and an exception
 * still unwinds the push.
 */
@file:JvmName("ComputationTracker")

package unnamed

private val trackers: ScopedStore<MutableItemList<Pair<(TaggedValue2<*>) -> Unit, (TaggedValue2<*>) -> Unit>>> =
        ScopedStore()

fun <T : Any?> derived(calculation: () -> T): ValueHolder7<T> {
    return DerivedStateImpl(calculation)
}

// Runs block with the start/done observers added, then restores the previous observers.
internal inline fun <R : Any?> trackBlock(
        noinline start: (ValueHolder7<*>) -> Unit,
        noinline done: (ValueHolder7<*>) -> Unit,
        block: () -> R) {
    val oldValue = trackers.get()
    try {
        // With no stack set yet, an empty one is the base for the push.
        trackers.set(
                (trackers.get() ?: EmptyStack.empty())
                        .add(start to done))
        block()
    } finally {
        trackers.set(oldValue)
    }
}
