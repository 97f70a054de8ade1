package unnamed

import kotlin.reflect.KProperty1

/**
 * Runs a view's handlers for a new state only where the parts that they watch have changed since
 * the last state: each handler names the properties it reads, and the first state runs them all.
 */
class StateWatcher<T> private constructor(
    private val watchers: List<Watch<T>>,
    private val typeWatchers: Map<Class<*>, StateWatcher<*>> = emptyMap()
) {

    class Watch<T>(val keys: (T) -> List<Any?>, val handler: (T) -> Unit) {
        var last: List<Any?>? = null
    }

    /** Hands state to each handler whose watched values differ from the previous state's. */
    fun update(state: T) {
        for (watch in watchers) {
            val keys = watch.keys(state)
            if (keys != watch.last) {
                watch.last = keys
                watch.handler(state)
            }
        }
        // A watcher registered for the state's own class sees the states of that class.
        @Suppress("UNCHECKED_CAST")
        (state?.let { typeWatchers[it::class.java] } as StateWatcher<T>?)?.update(state)
    }

    fun updateFrom(state: T) = update(state)

    operator fun invoke(state: T) = update(state)

    /** Collects the handlers of a watcher and builds it. */
    open class Builder<T> {
        private val watchers = mutableListOf<Watch<T>>()
        private val typeWatchers = mutableMapOf<Class<*>, StateWatcher<*>>()

        /** The watchers that run only for states of one class, by that class. */
        fun typeWatchers(): MutableMap<Class<*>, StateWatcher<*>> = typeWatchers

        /** Adds handler, run when any of the values that keys reads changes. */
        fun add(keys: (T) -> List<Any?>, handler: (T) -> Unit) {
            watchers += Watch(keys, handler)
        }

        /** Runs handler when any of properties changes. */
        fun onChange(vararg properties: KProperty1<T, *>, handler: (T) -> Unit) {
            add({ state -> properties.map { it.get(state) } }, handler)
        }

        /** Runs block, with the state as receiver, when property changes. */
        fun distinct(property: KProperty1<T, *>, block: T.() -> Unit) {
            add({ state -> listOf(property.get(state)) }) { it.block() }
        }

        /** Runs block when the state becomes an S from another type (or from another S value). */
        inline fun <reified S : T> distinctType(noinline block: S.() -> Unit) {
            add({ state -> listOf(if (state is S) state else null) }) { state -> if (state is S) state.block() }
        }

        fun build(): StateWatcher<T> = StateWatcher(watchers.toList(), typeWatchers.toMap())
    }

    class Watcher<T> : Builder<T>()

    companion object {
        fun <T> build(block: Watcher<T>.() -> Unit): StateWatcher<T> = Watcher<T>().apply(block).build()
    }
}

/** Builds a StateWatcher from the handlers that block adds. */
fun <T> watch(block: StateWatcher.Builder<T>.() -> Unit): StateWatcher<T> =
    StateWatcher.Builder<T>().apply(block).build()
