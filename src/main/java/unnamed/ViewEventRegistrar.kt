/*
 * Tags a content view's event source with a label in the metadata store. The provider itself
 * passes through unchanged.
 */
package unnamed

import android.view.View

class ViewEventRegistrar(
    private val registry: MetadataStore<AbstractNsfItem>,
    private val eventSourceFactory: ItemSuggestionSource<View, ViewEventSource>,
) : ContentViewWrapper {

    override fun wrapContentView(
        contentViewProvider: ItemHost,
        label: String
    ): ItemHost {

        // Register a labeled item for the content view's event source
        val eventSourceId = eventSourceFactory.loadFallback(contentViewProvider.binder.getView())
            .eventSourceId()
        // The label is keyed by the event source id, so it is tied to the view rather than to the
        // provider object.
        registry.store(eventSourceId, LabeledNsfItem(label))

        // Returns the same provider, so this wrapper only adds the registration.
        return contentViewProvider
    }

}
