/*
 * Binds one timeline item type to views inflated from the business hours layout, and sends a
 * tapped row's business hours to the dispatcher.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

internal class BusinessHoursDelegate(
    private val layoutInflater: LayoutInflater,
    private val businessHoursActionDispatcher: BusinessHoursActionDispatcher
) : BaseItemBinder2<TimelineItem3.Item, ItemViewHolder3>(TimelineItem3.Item::class.java) {

    override fun bindItem(
        viewHolder: ItemViewHolder3,
        item: TimelineItem3.Item,
        releaseCompletable: CompletableAction
    ) {
        // The base binding runs first, and then the click listener is set on every bind, replacing
        // any listener left from an earlier item on a reused holder.
        super.bindItem(viewHolder, item, releaseCompletable)
        viewHolder.containerView.setOnClickListener {
            businessHoursActionDispatcher.dispatch(item.businessHours)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder3 =
        layoutInflater.inflate(
            R.layout.business_hours_item,
            parent,
            false
        ).let(::ItemViewHolder3)
}
