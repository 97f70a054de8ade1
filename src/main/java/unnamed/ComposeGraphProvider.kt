/*
 * Builds a ComposableObjectGraph for this point in the composition and makes it available to
 * descendants through a static composition local. It also extends the inherited view-model
 * factories with the graph's own factory. Descendants read the graph with
 * getComposableObjectGraph, which raises an error when no provider sits above them.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.twitter.compose.di.ComposableObjectGraph

@Composable
fun ComposableObjectGraphProvider(
    builder: ComposableObjectGraph.Builder,
    content: @Composable () -> Unit
) {
    val completable = rememberCompletable()
    // remember has no keys, so the first graph built is kept while this call stays in the
    // composition. A later builder argument is ignored, and the subgraph initialize call runs only
    // once.
    val graph = remember {
        val objectGraph = builder
            .setReleaseCompletable(completable)
            .build()
        objectGraph.getSubgraph(ComposableObjectGraph.ObjectSetProvider::class.java).initialize()
        ObjectUtils.cast<ComposableObjectGraph>(objectGraph)
    }
    CompositionLocalProvider(
        graphKey provides graph,
        LocalViewModelFactories provides LocalViewModelFactories.current.extendedWith(graph.viewModelFactory)
    ) {
        content()
    }
}

@Composable
@ReadOnlyComposable
fun getComposableObjectGraph(): ComposableObjectGraph {
    return graphKey.current
}

private val graphKey = staticCompositionLocalOf<ComposableObjectGraph> {
    error(
        "Unable to find ComposableObjectGraph. Make sure your composable has a " +
                "ComposableObjectGraphProvider composable as an ancestor."
    )
}
