package unnamed

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Binds DashboardTextItem objects to the item_titled layout. createViewHolder inflates the row
 * without attaching it to the parent. ViewHolder caches the resources and both text views, and
 * bindItem fills them.
 */
class TitledItemAdapter : BaseItemBinder2<DashboardTextItem, TitledItemAdapter.ViewHolder>(DashboardTextItem::class.java) {

    override fun bindItem(viewHolder: ViewHolder, item: DashboardTextItem, releaseCompletable: CompletableAction) {
        // title holds a string resource id resolved through the view's resources, while body is
        // set as given.
        viewHolder.titleText.text = viewHolder.resources.getString(item.title)
        viewHolder.bodyText.text = item.body
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_titled, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), HeldViewHolder {
        val resources: Resources = itemView.resources
        val titleText: TextView = itemView.findViewById(R.id.title_text)
        val bodyText: TextView = itemView.findViewById(R.id.body_text)

        /**
         * Returns the same itemView the holder was built with.
         */
        override val heldView: View
            get() = itemView
    }
}
