/*
 * Wraps composable content so it reports BCE events under a metadata label. ProvideBceMetadata
 * builds a relay and registers it with the resolved event source. It then dispatches an
 * impression, plus a label event when context is set, and exposes the relay to the content.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

@Composable
fun ProvideLabeledBceMetadata(
    label: String,
    content: @Composable () -> Unit
) {
    ProvideBceMetadata(
        remember(label) { BceMetadata(label = label) },
        content
    )
}

@Composable
fun ProvideBceMetadata(
    bceMetadata: BceMetadata,
    content: @Composable () -> Unit
) {
    val parentEventSource = LocalEventSource.current
    // A new relay is built when the metadata or the parent source changes.
    val relay = remember(bceMetadata, parentEventSource) {
        EventRelay<ComposeContentHostView>()
    }
    val eventSource = resolveBceScope()

    // Runs again only when the source or relay instance changes, registering and dispatching
    // afresh.
    LaunchedEffect(eventSource, relay) {
        eventSource.register(relay, parentEventSource.events)
        eventSource.dispatch(relay, ImpressionEvent(bceMetadata.label))

        bceMetadata.context?.let { context ->
            eventSource.dispatch(relay, LabelEvent(context))
        }
    }

    EventSourceContent(relay) {
        content()
    }
}

// Falls back to a no-op event source when BCE reporting is disabled for this composition.
@Composable
private fun resolveBceScope(): ViewListener<ComposeContentHostView, BceEvent> {
    return if (LocalBceDisabled.current) {
        NoOpViewListener
    } else {
        objectGraph().subgraph(BceSubgraph::class.java).eventSource()
    }
}
