package unnamed

import androidx.compose.runtime.Composable

@Composable
fun LazyLayout(
    itemsProvider: () -> LazyItemProvider,
    modifier: Modifier2 = Modifier2,
    state: LazyLayoutState = rememberLazyLayoutState(),
    /**
     * A custom prefetch policy for this LazyLayout to use. If null, this LazyLayout will not
     * participate in the prefetching system.
     */
    prefetchState: LazyLayoutPrefetchState? = null,
    measurePolicy: MeasurePolicy
) {
    // Updated on every composition because the measure block reads the items provider through the
    // state rather than capturing it.
    state.updateItemsProvider(itemsProvider)
    val nestedPrefetchController = rememberNestedPrefetchController(state)
    val subcompositionState = remember { SubcomposeLayoutState(2) }
    if (prefetchState != null) {
        SubcomposeLayoutPrefetch(prefetchState, state, nestedPrefetchController, subcompositionState)
    }

    LayoutWithState(
        subcompositionState,
        modifier.then(state.layoutModifier()),
        { constraints ->
            nestedPrefetchController.onMeasure(this, constraints)
            // The items provider is read anew on every measure pass.
            val cache = SubcomposeItemCache(state.currentItemsProvider().invoke(), nestedPrefetchController, this)
            val result = measurePolicy.measure(this, cache, constraints)
            // The listener sees the result before it is stored in measureResultState and passed to
            // onMeasureResult.
            state.measureListener()?.onMeasured(result, cache)
            state.measureResultState().value = result
            state.onMeasureResult(result)
            result
        }
    )
}
