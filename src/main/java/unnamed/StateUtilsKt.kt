/*
 * Factories for StateList, StateMap and snapshot-backed mutable state. The listOf declared in this
 * package takes precedence over the standard library's listOf for callers in the same package.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

fun <T> newArrayList(): StateList<T> = StateList()

fun <T> listOf(vararg elements: T): StateList<T> {
    return StateList<T>().apply { addAll(elements.toList()) }
}

fun <K, V> newHashMap(): StateMap<K, V> = StateMap<K, V>()

/**
 * Creates a non-composable mutable state.
 */
fun <T> createState(
    value: T,
    policy: MutationPolicy<T> = defaultMutationPolicy()
): WritableState<T> {
    return createSnapshotMutableState(value, policy)
}

@Composable
fun <T> rememberState(value: T): ReadableState<T> {
    // remember keeps one state object across recompositions, and every recomposition writes the
    // latest value into it.
    return remember { createState(value) }.also { it.value = value }
}
