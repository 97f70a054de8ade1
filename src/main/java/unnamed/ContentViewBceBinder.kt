/*
 * Attaches event-source metadata to a content view's view model once, at construction, and does
 * nothing when the content view or its view is null. A single entry goes straight onto that view
 * model. A composite list becomes a chain, where each entry is set on a fresh child view model
 * that is registered under the previous one.
 */
package unnamed

import android.view.View

/**
 * Binds the BCE metadata of a content view to its view model.
 */
class ContentViewBceBinder(
    contentView: TopicsState2?,
    private val bceRegistrar: ViewDecorator,
    contentViewBceMetadata: ChatResult
) {
    init {
        val view = contentView?.view
        if (view != null) {
            when (contentViewBceMetadata) {
                is ChatResult.Default -> addMetadata(viewModel = view.viewModel, metadata = contentViewBceMetadata.metadata)
                is ChatResult.Composite -> addMetadataChain(view, contentViewBceMetadata.metadataList)
            }
        }
    }

    private fun addMetadata(viewModel: ListRenderer<BaseState>, metadata: ImpressionEvent) {
        bceRegistrar.setEventSourceMetadata(viewModel, TagItem(label = metadata.label))
        metadata.context?.let { context -> bceRegistrar.setEventSourceMetadata(viewModel, ContextTag(context)) }
    }

    private fun addMetadataChain(view: View, list: List<ImpressionEvent>) {
        var viewModel = view.viewModel
        // toSet drops repeated entries and keeps first-seen order, so [a, b, a] gives two levels:
        // a on the view's model and b on its child.
        list.toSet().forEach {
            addMetadata(viewModel, it)
            val childViewModel = ListRendererHolder<BaseState>()
            bceRegistrar.onEventSourceCreated(viewModel, childViewModel.provideRenderer())
            viewModel = childViewModel
        }
    }
}
