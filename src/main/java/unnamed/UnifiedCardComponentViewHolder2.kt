/*
 * Binds a horizontal media-with-details card component to its view holder. After the base binding
 * it passes 1f and the media entity to the media view, fills in the topic details and sets the
 * view's content description.
 */
package unnamed

import android.content.res.Resources
import com.twitter.card.unified.UnifiedCardViewModel

class UnifiedCardComponentViewHolder2(
        viewDelegate: MediaDetailsViewHolder,
        componentClickListenerFactory: ClickListenerFactory2,
        viewModel: UnifiedCardViewModel,
        private val resources: Resources)
    : BaseComponentBinder<MediaWithDetailsHorizontalComponent, MediaDetailsViewHolder>(viewDelegate,
        componentClickListenerFactory,
        viewModel) {

    override fun bind(item: ComponentItem<MediaWithDetailsHorizontalComponent>) {
        super.bind(item)
        viewDelegate.bindMedia(1f, item.component.mediaEntity)
        viewDelegate.bindDetails(item.component.topicDetailItem)
        // The label is built from the component and the resources, so accessibility services read
        // a description of the whole card.
        viewDelegate.getHeldView().contentDescription = getComponentLabel(item.component, resources)
    }
}
