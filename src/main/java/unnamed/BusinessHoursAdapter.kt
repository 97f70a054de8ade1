/*
 * Binds an hours item to a row of three choices: custom hours, always open and no hours.
 * createViewHolder inflates the row layout. bindItem checks the choice that matches the item's
 * hours type. It also makes each choice report its own type to the dispatcher when clicked.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Adapter which instantiates the BusinessHoursViewHolder
 */
class BusinessHoursAdapter(
    private val layoutInflater: LayoutInflater,
    private val businessHoursActionDispatcher: HoursActionDispatcher
) : BaseItemBinder2<TimelineItem3.Hours, BusinessHoursViewHolder>(
        TimelineItem3.Hours::class.java
    ) {

    /**
     * Each call replaces any listener already on the view, so rebinding a recycled holder still
     * leaves one listener per row.
     */
    private fun setHoursClickListener(view: View, hoursType: HoursTypeSelection) {
        view.setOnClickListener {
            businessHoursActionDispatcher.dispatchHoursType(hoursType)
        }
    }

    public override fun bindItem(
        viewHolder: BusinessHoursViewHolder,
        item: TimelineItem3.Hours,
        releaseCompletable: CompletableAction
    ) {
        super.bindItem(viewHolder, item, releaseCompletable)
        val hoursType = item.getHoursType()
        // Uses identity comparison on enum values, so an hours type that matches none of the three
        // leaves every row unchecked.
        viewHolder.customHoursRow.setChecked(hoursType === HoursTypeSelection.CUSTOM_HOURS)
        viewHolder.alwaysOpenRow.setChecked(hoursType === HoursTypeSelection.ALWAYS_OPEN)
        viewHolder.noHoursRow.setChecked(hoursType === HoursTypeSelection.NO_HOURS)
        setHoursClickListener(viewHolder.customHoursRow, HoursTypeSelection.CUSTOM_HOURS)
        setHoursClickListener(viewHolder.alwaysOpenRow, HoursTypeSelection.ALWAYS_OPEN)
        setHoursClickListener(viewHolder.noHoursRow, HoursTypeSelection.NO_HOURS)
    }

    public override fun createViewHolder(parent: ViewGroup): BusinessHoursViewHolder {
        val view = layoutInflater.inflate(R.layout.business_hours_type_item, parent, false)
        return BusinessHoursViewHolder(view)
    }
}
