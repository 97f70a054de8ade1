/*
 * Top-level functions that each forward directly to another function and add no logic. Go by the
 * call target, not the name: defaultEquality, identityEquality and neverEqualPolicy return the
 * eager, lazy and while-subscribed start policies of SharedFlowDefaults.
 */
package unnamed

fun <T> asStateFlow(calculation: () -> T): StateValue<T> {
    return ComputationTracker.derived(calculation)
}

fun <T> emptyStateFlow(): StateList<T> {
    return newArrayList()
}

fun <T> stateFlowOf(vararg elements: T): StateList<T> {
    return stateListOf(*elements)
}

fun <K, V> emptyStateFlowMap(): ModCountMap<K, V> {
    return newHashMap()
}

/**
 * Unless the caller passes a policy, the state uses whatever defaultEquality returns, which is
 * SharedFlowDefaults.eagerStartPolicy().
 */
fun <T> stateFlowWithEquality(
    value: T,
    policy: Merger<T> = defaultEquality()
): MutableState<T> {
    return createState(value, policy)
}

fun <T> defaultEquality(): Merger<T> {
    return SharedFlowDefaults.eagerStartPolicy()
}

fun <T> identityEquality(): Merger<T> {
    return SharedFlowDefaults.lazilyStartPolicy()
}

fun <T> neverEqualPolicy(): Merger<T> {
    return SharedFlowDefaults.whileSubscribedPolicy()
}

/**
 * The function returns Unit, so whatever thunk returns is dropped here.
 */
fun <R> trackBlock(
    before: Transformer<in StateValue<*>, Unit>,
    after: Transformer<in StateValue<*>, Unit>,
    thunk: () -> R
) {
    ComputationTracker.trackBlock(before, after, thunk)
}

fun <T> stateFlowIn(value: T, composer: Composer, changed: Int): StateValue<T> {
    return rememberState(value, composer, changed)
}

fun <T> asSharedFlow(block: () -> T): FlowSource<T> {
    return snapshotFlow(block)
}
