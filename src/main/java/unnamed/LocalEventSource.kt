/*
 * Makes a ListRenderer available to composables below a provider, either passed directly or taken
 * from a View's eventSource.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView

/**
 * Composition local for working with EventSource in the compose world.
 */
val localEventSourceHolder =
    compositionLocalOf<ListRenderer<BaseAdapter2>> {
        // Reading the local with no enclosing provider throws an IllegalStateException here.
        error("Unable to find EventSource. Make sure to provide it into the LocalEventSource.")
    }

@Composable
fun EventSourceContent(eventSource: ListRenderer<BaseAdapter2>, content: @Composable () -> Unit) {
    CompositionLocalProvider(localEventSourceHolder provides eventSource) {
        content()
    }
}

/**
 * By default it uses the View that hosts the current composition.
 */
@Composable
fun ViewContent(view: View = LocalView.current, content: @Composable () -> Unit) {
    EventSourceContent(view.eventSource, content)
}
