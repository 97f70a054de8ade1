/*
 * Creates the holder for DashboardDividerItem rows by inflating a divider layout. The holder hands
 * back its root as the held view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ViewHolderDelegate : BaseItemBinder2<DashboardDividerItem, ViewHolderDelegate.ViewHolder>(
    DashboardDividerItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val rootView = LayoutInflater.from(parent.context).inflate(ItemLayouts.dashboardDivider, parent, false)

        return ViewHolder(rootView)
    }

    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView), HeldViewHolder {

        override fun getHeldView(): View {
            return itemView
        }
    }
}
