/*
 * Binds one business-hours interval row in a list. It inflates the interval layout, fills the
 * start and end time labels, and sends taps on the start, end and remove controls to the action
 * dispatcher along with the row's day and index. Each listener reads the item it was bound with,
 * so rebinding a recycled holder replaces all three listeners with ones for the new item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class BusinessHoursItemBinder(
    private val layoutInflater: LayoutInflater,
    private val businessHoursActionDispatcher: BusinessHoursActionDispatcher
) : BaseItemBinder2<TimelineItem3.IntervalItem, IntervalViewHolder>(
    TimelineItem3.IntervalItem::class.java
) {
    override fun createViewHolder(parent: ViewGroup): IntervalViewHolder {
        // The parent is passed only for layout parameters; attachToRoot is false because the list
        // attaches the row itself.
        return IntervalViewHolder(layoutInflater.inflate(BusinessHoursLayouts.intervalItem, parent, false))
    }

    override fun bindView(
        viewHolder: IntervalViewHolder,
        item: TimelineItem3.IntervalItem,
        releaseCompletable: CompletableAction
    ) {
        // Runs the base binder's binding first and passes releaseCompletable on unchanged.
        super.bindView(viewHolder, item, releaseCompletable)

        viewHolder.startTimeText().text = item.startTimeLabel()
        viewHolder.startTimeContainer().apply {
            setOnClickListener {
                businessHoursActionDispatcher.onStartTimeClicked(
                    item.day(),
                    item.index(),
                    item.startTime()
                )
            }
            // The label is a format argument, so accessibility services read the actual start time
            // rather than a generic description.
            contentDescription = context.getString(BusinessHoursStrings.startTimeDescription, item.startTimeLabel())
        }

        viewHolder.endTimeText().text = item.endTimeLabel()
        viewHolder.endTimeContainer().apply {
            setOnClickListener {
                businessHoursActionDispatcher.onEndTimeClicked(
                    item.day(),
                    item.index(),
                    item.endTime()
                )
            }
            contentDescription = context.getString(BusinessHoursStrings.endTimeDescription, item.endTimeLabel())
        }

        // Removal needs no time value, only the day and the position of the interval within that
        // day.
        viewHolder.removeButton().setOnClickListener {
            businessHoursActionDispatcher.onRemoveClicked(
                item.day(),
                item.index()
            )
        }

        // The first interval of a day cannot be removed.
        viewHolder.removeButton().visibility = if (item.index() == 0) View.GONE else View.VISIBLE
    }
}
