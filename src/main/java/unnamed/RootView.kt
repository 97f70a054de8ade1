package unnamed

import android.view.View
import com.twitter.app.common.inject.view.ViewObjectGraph

/*
 * Retrieves the root view of the view object graph, if there is one
 */
fun GraphHost.getRootView(): View? {
    // Returns null when there is no compose result or it holds no view.
    val composeResult: ComposeResult? = getViewObjectGraph<ViewObjectGraph>().viewComponent
    return composeResult?.view
}
