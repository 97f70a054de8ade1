/*
 * Binds DashboardHeaderItem entries in a list to an inflated header layout, setting its text from
 * the item's string resource.
 */
package unnamed

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class HeaderItemBinder2 : BaseListAdapter<DashboardHeaderItem, HeaderItemBinder2.HeaderViewHolder>(
    DashboardHeaderItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): HeaderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching to the RecyclerView; the parent only supplies layout
        // params.
        return HeaderViewHolder(inflater.inflate(R.layout.dashboard_header_item, parent, false))
    }

    override fun bindItem(
        holder: HeaderViewHolder,
        item: DashboardHeaderItem,
        releaseCompletable: ReleaseCompletable
    ) {
        holder.headerText.text = holder.resources.getString(item.titleResourceId)
    }

    class HeaderViewHolder(view: View) :
        RecyclerView.ViewHolder(view), HeldViewHolder2 {

        /**
         * Resources and the TextView are looked up once per holder, so binding only has to resolve
         * the string.
         */
        val resources: Resources = view.resources
        val headerText: TextView = view.findViewById(R.id.header_text)
        override fun getHeldView(): View {
            return itemView
        }
    }
}
