package unnamed

import android.view.View

/*
 * Retrieves the root view of the view object graph, if there is one
 */
fun GraphHost.getRootView(): View? {
    // Returns null when there is no compose result or it holds no view.
    val composeResult: ComposeResult? = viewObjectGraph.composeResult
    return composeResult?.view
}
