/*
 * Turns tray section items into list rows. For each item, the factory creates a
 * FleetStickerTraySectionViewModel, which is registered under its class key. The supplied view
 * binders, routed through the event listener, then bind it to an inflated sticker_tray_section
 * layout.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.twitter.app.fleets.stickers.tray.FleetStickerTraySectionViewModel

class StickerTraySectionAdapter(private val layoutInflater: LayoutInflater, viewBinderMappings: Map<ViewBinderKey, ViewBinder7<*, *>>, private val modelFactory: FleetStickerTraySectionViewModel.Factory, viewProcessor: ViewEventListener) : BindableListAdapter<TraySectionItem, StickerTraySectionAdapter.Companion.SectionViewHolder>(TraySectionItem::class.java, ViewBinderRegistry2(viewBinderMappings, viewProcessor)) {
    /**
     * A new view model is built each time an item is bound; releaseCompletable is not used here.
     */
    override fun buildBindings(item: TraySectionItem, releaseCompletable: CompletableAction): Map<ViewModelKey, MapValue> {
        val model = modelFactory.create(item)
        return MapSupplier.build(ViewModelKey(FleetStickerTraySectionViewModel::class.java), model)
    }

    override fun createViewHolder(parent: ViewGroup): Companion.SectionViewHolder {
        return Companion.SectionViewHolder(parent, layoutInflater)
    }

    companion object {
        /**
         * Inflated with attachToRoot false because the list attaches the row view itself.
         */
        class SectionViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater) : ViewHolder(layoutInflater.inflate(TrayLayoutIds.sticker_tray_section, parent, false))
    }
}
