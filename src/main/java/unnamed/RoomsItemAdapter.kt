/*
 * Binds room topic items through the base ItemAdapter and notifies the scribe reporter whenever
 * the last position is bound. When the item-margin flag is on, the first item gets a start margin
 * from resources and every other item gets a zero start margin. Each of the two layout-param
 * objects is created on first need and cached, so later binds reuse the same instance.
 */
package unnamed

import android.view.ViewGroup
import android.widget.LinearLayout

class RoomsItemAdapter(
    itemProvider: ItemListAdapter6,
    itemBinderDirectory: DmSearchAdapterSpec<RoomTopicItem>,
    releaseCompletable: CompletableAction,
    private val roomsScribeReporter: RoomsScribeReporter
) : ItemAdapter<RoomTopicItem>(itemProvider, itemBinderDirectory, releaseCompletable) {
    /**
     * Set by the create methods and then assigned to every view bound at position 0 while the
     * margin flag is on.
     */
    private var firstItemLayoutParams: LinearLayout.LayoutParams? = null
    private var otherItemLayoutParams: LinearLayout.LayoutParams? = null

    private fun createOtherItemLayoutParams(): ViewGroup.LayoutParams =
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = 0
        }.also {
            otherItemLayoutParams = it
        }

    private fun createFirstItemLayoutParams(holder: ItemAdapter.ItemViewHolder): ViewGroup.LayoutParams =
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart =
                holder.itemView.resources.getDimensionPixelSize(ButtonResources.firstItemMarginStart)
        }.also {
            firstItemLayoutParams = it
        }

    override fun onBindViewHolder(holder: ItemAdapter.ItemViewHolder, i: Int) {
        super.onBindViewHolder(holder, i)
        // With 5 items this fires when position 4 is bound, and again each time that position is
        // rebound.
        if (i == getItemCount() - 1) {
            roomsScribeReporter.reportLastItemShown()
        }
        if (FeatureFlags2.isItemMarginEnabled()) {
            holder.innerHolder.heldView.layoutParams =
                if (i == 0) firstItemLayoutParams ?: createFirstItemLayoutParams(
                    holder
                ) else otherItemLayoutParams ?: createOtherItemLayoutParams()
        }
    }
}
