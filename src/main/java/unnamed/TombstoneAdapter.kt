/*
 * Shows SpeakerState.Tombstone items as RecyclerView rows. onCreateViewHolder inflates the
 * tombstone_item layout. The view holder finds its TypefacesTextView once, when it is created.
 * bindViewHolder then only sets that view's text from the item's string resource, so binding does
 * no view lookups.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.twitter.ui.components.text.legacy.TypefacesTextView

internal class TombstoneAdapter :
    BaseItemBinder2<SpeakerState.Tombstone, TombstoneAdapter.TombstoneViewHolder>(SpeakerState.Tombstone::class.java) {
    override fun onCreateViewHolder(parent: ViewGroup): TombstoneViewHolder {
       // Passing parent with attachToRoot false gives the row the parent's layout params but
       // leaves adding the row to the RecyclerView.
       val view = LayoutInflater.from(parent.context).inflate(
           R.layout.tombstone_item,
            parent,
            false
        )

        return TombstoneViewHolder(view)
    }
    override fun bindViewHolder(
        viewHolder: TombstoneViewHolder,
        item: SpeakerState.Tombstone,
        releaseCompletable: CompletableAction
    ) {
        viewHolder.tombstoneText.setText(item.textRes)
    }

    internal class TombstoneViewHolder(view: View) : RecyclerView.ViewHolder(view), HeldViewHolder2 {
        /**
         * The cast throws if the layout has no view with this id or the view is not a
         * TypefacesTextView.
         */
        val tombstoneText =
            view.findViewById<View?>(R.id.tombstone_text) as TypefacesTextView

        override fun getHeldView(): View {
            return itemView
        }
    }
}
