/*
 * Shows leaderboard entries in a horizontally scrolling list, where the adapter built in
 * bindAdapter and setItems share the same item provider.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HorizontalItemsViewHolder(itemView: View, private val itemProvider: StateProvider4<LeaderboardEntry> = BaseItemListAdapter()) : BaseViewHolder2(itemView) {
    private val recyclerView = itemView.findViewById<RecyclerView>(R.id.recycler_view).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    private var items: List<LeaderboardEntry>? = null

    fun bindAdapter(adapterFactory: TileItemProviderFactory) {
        recyclerView.adapter = adapterFactory.create(itemProvider)
    }

    fun setItems(newItems: List<LeaderboardEntry>) {
        // Skips resubmission when the new list equals the current one under List equality, so an
        // identical list causes no update.
        if (newItems != this.items) {
            items = newItems
            itemProvider.submit(ListWrapper(newItems))
        }
    }
}
