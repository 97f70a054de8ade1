/*
 * Keeps an ItemPrefetcher alive across recompositions, built from the prefetch policy, list state,
 * subcompose state, content factory and host view.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
internal fun SubcomposeLayoutPrefetch(
    prefetchPolicy: ListPrefetchPolicy,
    state: ListLayoutState,
    itemContentFactory: ItemContentFactory,
    subcomposeLayoutState: SubcomposeStateHolder
) {
    val view = LocalView.current
    // Only these three keys rebuild the prefetcher; a changed state or itemContentFactory keeps
    // the old one.
    remember(subcomposeLayoutState, prefetchPolicy, view) {
        ItemPrefetcher(
            prefetchPolicy,
            state,
            subcomposeLayoutState,
            itemContentFactory,
            view
        )
    }
}
