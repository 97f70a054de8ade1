/*
 * Adapts sticker items for a bindable list. Each row's view is inflated from the animated sticker
 * item layout. Each item gets its own view model from the factory, keyed by the view model's class
 * so the binder registry can match it. The layout inflater is shared between holder creation and
 * inflation.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.twitter.app.fleets.stickers.tray.FleetAnimatedStickerViewModel

class FleetAnimatedStickerAdapter(
    private val layoutInflater: LayoutInflater,
    viewBinderMappings: Map<ViewBinderKey, ViewBinder7<*, *>>,
    private val modelFactory: FleetAnimatedStickerViewModel.Factory,
    viewProcessor: ViewProcessor
) : BindableListAdapter<StickerItem, FleetAnimatedStickerAdapter.Companion.StickerViewHolder>(
    StickerItem::class.java,
    ViewBinderRegistry2(viewBinderMappings, viewProcessor)
) {
    /**
     * The holder inflates with attachToRoot false, so the list attaches the view itself.
     */
    companion object {
    /**
     * ViewHolder for the sticker items.
     *
     * @param parent The parent view group the item view is inflated into
     * @param layoutInflater The inflater used to create the item view
     */
    class StickerViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ) : ViewHolder(layoutInflater.inflate(R.layout.animated_sticker_item, parent, false)) {}
    }

    /**
     * Builds one view model per item and returns a single-entry map from the
     * FleetAnimatedStickerViewModel key to that model.
     */
    override fun buildBindings(item: StickerItem, releaseCompletable: CompletableAction): Map<ViewModelKey, MapValue> {
        val model = modelFactory.createViewModel(item)
        val knownViewModelMatchers =
            ItemBinderMatchers.of(
                ViewModelKey(FleetAnimatedStickerViewModel::class.java),
                model
            )

        return knownViewModelMatchers as Map<ViewModelKey, MapValue>
    }

    override fun createViewHolder(parent: ViewGroup): StickerViewHolder {
        return StickerViewHolder(parent, layoutInflater)
    }
}
