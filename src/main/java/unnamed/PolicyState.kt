package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Provides a remembered state created with [policy] and set to the provided value on each call.
 */
class PolicyState<T>(
    private val policy: Merger<T>,
    defaultFactory: () -> T
) : StateFactory2<T>(defaultFactory) {

    @Composable
    override fun createState(value: T): ValueHolder7<T> {
        // Created once per call site in the composition, using the given policy.
        val state = remember { stateFlowWithEquality(value, policy) }
        // Reassigned on every recomposition, so it tracks the latest argument.
        state.value = value
        return state
    }
}
