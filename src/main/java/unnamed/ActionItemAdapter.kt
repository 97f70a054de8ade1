/*
 * Fills a recycled timezone row for an action timeline item: the row's subtext shows the display
 * name of the item's time zone, and a tap on the row calls the dispatcher's onAction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ActionItemAdapter(
    private val layoutInflater: LayoutInflater,
    private val dispatcher: ActionDispatcher
) : BaseItemBinder2<TimelineItem3.ActionItem, TimezoneViewHolder>(TimelineItem3.ActionItem::class.java) {

    override fun bind(
        viewHolder: TimezoneViewHolder,
        item: TimelineItem3.ActionItem,
        releaseCompletable: CompletableAction
    ) {
        // The base binder's bind runs first, with the same item and release completable.
        super.bind(viewHolder, item, releaseCompletable)
        viewHolder.timezoneSubtextView.text = toDisplayName(
            item.getTimeZone()
        )

        // This is set on every bind, so it replaces any listener a reused holder kept from an
        // earlier item.
        viewHolder.timezoneRowView.setOnClickListener(this::onButtonClick)
    }

    private fun onButtonClick(view: View) {
        dispatcher.onAction()
    }

    override fun createViewHolder(parent: ViewGroup): TimezoneViewHolder {
        // attachToRoot is false, so the parent only supplies layout params and the view is not
        // added to it here.
        val view = layoutInflater.inflate(LayoutIds.timezoneRow, parent, false)
        return TimezoneViewHolder(view)
    }
}
