/*
 * Composition helpers. ProvideValues brackets the content block with paired start and end provider
 * calls, so the values apply only inside that block. The two factories wrap a default-value
 * factory into state factories, one of them with a mutation policy.
 */
package unnamed

/**
 * Provides [values] to the composition while [content] is composed.
 */
@Composable
fun ProvideValues(
    vararg values: ProvidedValue<*>,
    content: @Composable () -> Unit
) {
    currentComposer.startProviders(values)
    content()
    currentComposer.endProviders()
}

fun <T : Any> createState(
    policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy(),
    defaultFactory: () -> T
): StateFactory2<T> {
    return PolicyState(policy, defaultFactory)
}

fun <T : Any> createStateFromFactory(
    defaultFactory: () -> T
): StateFactory2<T> {
    return ValueStateHolder(defaultFactory)
}
