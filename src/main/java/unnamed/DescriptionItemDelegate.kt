/*
 * Binds TopMarginPadding items into a RecyclerView list. createViewHolder inflates
 * description_list_item and looks up its text view once per holder. bind then fills that view with
 * the string resource whose id is the item's value, and applies the item's top margin only when it
 * is positive.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.twitter.ui.components.text.legacy.TypefacesTextView

class DescriptionItemDelegate : BaseItemBinder<TopMarginPadding, DescriptionItemDelegate.DescriptionViewHolder>(TopMarginPadding::class.java) {
	override fun bind(
		viewHolder: DescriptionViewHolder,
		item: TopMarginPadding,
		releaseCompletable: CompletableAction,
	) {
		viewHolder.descriptionView.text = viewHolder.itemView.context.getString(item.value)
		// For a zero or negative topMargin, bind does not touch the margin at all.
		if (item.topMargin > 0) {
			setTopMargin(viewHolder.descriptionView, item.topMargin)
		}
	}

	override fun createViewHolder(parent: ViewGroup): DescriptionViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.description_list_item, parent, false)
		return DescriptionViewHolder(
			view,
		)
	}

	class DescriptionViewHolder(view: View) : RecyclerView.ViewHolder(view), HeldViewHolder {
		val descriptionView: TypefacesTextView = view.findViewById(R.id._description)

		override val heldView: View
			get() = itemView
	}
}
