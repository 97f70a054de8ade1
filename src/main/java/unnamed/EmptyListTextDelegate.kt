/*
 * Shows DashboardEmptyListItem entries in a RecyclerView. createViewHolder inflates
 * empty_list_item, and bindItem sets the text view to the string for the item's resource id. The
 * holder keeps the view's Resources and text view, so binding needs no further lookups.
 */
package unnamed

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class EmptyListTextDelegate : BaseItemBinder2<DashboardEmptyListItem, EmptyListTextDelegate.EmptyListViewHolder>(DashboardEmptyListItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): EmptyListViewHolder {
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.empty_list_item, parent, false)
        return EmptyListViewHolder(view)
    }

    override fun bindItem(viewHolder: EmptyListViewHolder, item: DashboardEmptyListItem, releaseCompletable: CompletableAction) {
        viewHolder.textView.text = viewHolder.resources.getString(item.textResourceId)
    }

    class EmptyListViewHolder(view: View) : RecyclerView.ViewHolder(view), HeldViewProvider {
        val resources : Resources = view.getResources()
        val textView: TextView = view.findViewById(R.id.empty_list_text)

        /**
         * The held view is the holder's root item view.
         */
        override fun getHeldView(): View = itemView
    }
}
