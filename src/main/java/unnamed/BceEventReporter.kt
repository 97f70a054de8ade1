/*
 * Records a view's label, and optionally its context, against that view's event source id.
 * bindLabel wraps a non-null label in BceMetadata and forwards it to bindListener. bindListener
 * looks up the id through the view's holder and stores a LabelEvent, then a ContextEvent when a
 * context is present.
 */
package unnamed

import android.view.View

class BceEventReporter constructor(
    private val eventSourceFactory: ViewHolderTagProvider,
    private val eventSourceMetadataRegistry: MetadataStore<AbstractNsfItem>
) : ViewBinder6 {

    override fun bindLabel(view: View, label: String?) {
        label?.let {
            bindListener(
                view,
                BceMetadata(label)
            )
        }
    }

    override fun bindListener(view: View, bceMetadata: BceMetadata) {
        // A blank label stores nothing, and no holder is fetched or created for the view.
        if (bceMetadata.label.isNotBlank()) {
            val eventSourceId: EventSourceId = eventSourceFactory.getOrCreateHolder(view).getEventSourceId()
            eventSourceMetadataRegistry.store(eventSourceId, LabelEvent(bceMetadata.label))

            bceMetadata.context?.let {
                eventSourceMetadataRegistry.store(eventSourceId, ContextEvent(it))
            }
        }
    }
}
