/*
 * Each flag is kept as a function and evaluated on every property read, so results can change over
 * the object's life. defaults fetches from the Weaver subgraph on each access.
 */
package unnamed

/**
 * Contains feature flags to enable/disable certain Weaver features.
 */
data class WeaverFeatures(
    val assertsEnabledFunction: () -> Boolean = { true },
    val viewProcessorEnabledFunction: () -> Boolean = { true },
    val shouldUsePerformanceViewProcessorFunction: () -> Boolean = { false },
    val shouldUsePerformanceBinderFunction: () -> Boolean = { false },
    val loggingEnabledFunction: () -> Boolean = { true }
) {

    companion object {
        val defaults: WeaverFeatures get() = WeaverSubgraph.get().weaverFeatures()
    }

    val isAssertsEnabled: Boolean get() = assertsEnabledFunction()

    val isLoggingEnabled: Boolean get() = loggingEnabledFunction()

    val isViewProcessorEnabled: Boolean get() = viewProcessorEnabledFunction()

    // Needs both functions to be true; for example, a true performance flag with the view
    // processor off yields false.
    val isPerformanceViewProcessorEnabled: Boolean get() = isViewProcessorEnabled && shouldUsePerformanceViewProcessorFunction()

    val isPerformanceBinderEnabled: Boolean get() = shouldUsePerformanceBinderFunction()
}
