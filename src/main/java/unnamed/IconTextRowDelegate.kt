/*
 * Binds IconLabel list items into recycler rows inflated from icon_text_row. createViewHolder
 * inflates the layout and looks up the icon, title and subtitle views once per holder; bindItem
 * then sets the icon resource, resolves title and subtitle resource ids to strings through the
 * row's context, and hides the subtitle when the item has none.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.twitter.ui.components.text.legacy.TypefacesTextView

class IconTextRowDelegate : BaseItemBinder2<ListItem.IconLabel, IconTextRowDelegate.IconTextViewHolder>(ListItem.IconLabel::class.java) {

    override fun bindItem(viewHolder: IconTextViewHolder, item: ListItem.IconLabel, releaseCompletable: CompletableAction) {
        viewHolder.icon.setImageResource(item.icon)
        viewHolder.title.text = viewHolder.itemView.context.getString(item.title)
        item.subTitle?.also { viewHolder.subtitle.text = viewHolder.itemView.context.getString(it) }
        // Visibility is set on every bind, so a recycled row that showed a subtitle hides it for
        // an item without one; the old text remains but is not shown.
        viewHolder.subtitle.visibility = if (item.subTitle == null) View.GONE else View.VISIBLE
    }

    override fun createViewHolder(parent: ViewGroup): IconTextViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.icon_text_row, parent, false)
        return IconTextViewHolder(view)
    }

    class IconTextViewHolder(view: View) : RecyclerView.ViewHolder(view), HeldViewHolder2 {
        val icon: ImageView = view.findViewById(R.id.icon)
        val title: TypefacesTextView = view.findViewById(R.id.title)
        val subtitle: TypefacesTextView = view.findViewById(R.id.subtitle)
        override fun getHeldView() = itemView
    }
}
