/*
 * Shows a standings table in a nested list. The list starts collapsed to the last four rows and
 * can expand to all rows. itemProvider is the shared source: attachAdapter gives it to the adapter
 * it creates, and bind and toggleExpanded submit lists to it. bind replaces the rows only when the
 * table changes and then resets to the collapsed view. toggleExpanded swaps the list, the button
 * label and the arrow angle between 0 and 180 degrees.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class StandingsViewHolder(
    itemView: View,
    private val itemProvider: StateProvider4<TournamentStanding> = BaseItemListAdapter()
) : BaseViewHolder2(itemView) {

    private val arrowView: AppCompatImageView by lazy { itemView.findViewById<AppCompatImageView>(R.id.iv_arrow) }
    private val showMoreLayout: ConstraintLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.cl_show_more) }
    private val showMoreText: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_show_more) }
    private val standingsList: RecyclerView = heldView.findViewById(R.id.rv_standings)

    private var items: List<TournamentStanding>? = null
    private var visibleItems: List<TournamentStanding>? = null
    private var expanded = false

    private fun collapse() {
        expanded = false
        showMoreText.text = heldView.resources.getString(R.string.show_more_teams)
        arrowView.rotation = 0F
    }

    fun showMoreClicks(): io.reactivex.Observable<NoValue> = throttledClicks(showMoreLayout).map(NoValue.toNoValue())

    fun isExpanded(): Boolean = expanded

    fun attachAdapter(adapterFactory: TournamentStandingBinderFactory) {
        standingsList.adapter = adapterFactory.createAdapter(itemProvider)
    }

    fun bind(item: StandingsItem) {
        val newItems = item.standingsTable().rows()
        // An equal list skips the reset, so rebinding the same table keeps the current expanded
        // state.
        if (newItems != items) {
            items = newItems
            // With ten rows, the collapsed view shows rows 7 to 10; with three rows, it shows all
            // three.
            visibleItems = newItems.takeLast(4)
            itemProvider.submit(Event(visibleItems))
            collapse()
        }
    }

    fun toggleExpanded() {
        // When expanded, this returns to the trimmed list, the show-more label and 0 degrees;
        // otherwise it shows all rows, the hide label and 180 degrees.
        val toggleTriple: ValueTriple<List<TournamentStanding>?, Int, Float> =
            when (expanded) {
                true -> {
                    ValueTriple(visibleItems, R.string.show_more_teams, 0F)
                }
                else -> {
                    ValueTriple(items, R.string.hide_teams, 180F)
                }
            }

        itemProvider.submit(Event(toggleTriple.first))
        showMoreText.text = heldView.resources.getString(toggleTriple.second)
        arrowView.rotation = toggleTriple.third
        expanded = !expanded
    }
}
