/*
 * Binds the details component of a unified card to its view delegate. bindItem lets the base class
 * bind first, then fills the title, subtitle and ad-free label and sets the content description
 * from getComponentLabel. configureMetadata adds the view model's first index as the position
 * before the base class adds its own metadata.
 */
package unnamed

import android.content.res.Resources
import com.twitter.card.unified.UnifiedCardViewModel

class UnifiedCardViewBinder(
    viewDelegate: UnifiedCardViewDelegate,
    componentClickListenerFactory: ClickListenerFactory2,
    private val resources: Resources,
    viewModel: UnifiedCardViewModel
) : BaseComponentBinder<DetailsComponent, UnifiedCardViewDelegate>(viewDelegate, componentClickListenerFactory, viewModel) {

    override fun bindItem(item: ComponentItem<DetailsComponent>) {
        super.bindItem(item)
        viewDelegate.setTitle(item.component.title)
        viewDelegate.setMaxTitleLines(-1)
        viewDelegate.setSubtitle(item.component.subtitle)
        viewDelegate.setShowsAdFreeLabel(item.component.showsAdFreeLabel)
        viewDelegate.heldView.contentDescription = getComponentLabel(item.component, resources)
    }

    override fun configureMetadata(serializer: SerializableBase?, component: ComponentType, metadataBuilder: MetadataBuilder) {
        val position = viewModel.firstIndex
        // A first index of -1 leaves the position unset.
        if (position != -1) {
            metadataBuilder.setPosition(position)
        }
        // Runs after the position is set, so the base class sees a builder that already carries
        // it.
        super.configureMetadata(serializer, component, metadataBuilder)
    }
}
