/*
 * Shows one button per ListItem.DrawableValue in a list. onCreateViewHolder inflates the row and
 * looks up its button, and bind sets the button's label from the item's string resource and its
 * background from the item's drawable. Every click goes to the shared dispatcher.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.twitter.ui.components.text.legacy.TypefacesTextView

class ActionButtonAdapter(private val dispatcher: ActionDispatcher):BaseListAdapter<ListItem.DrawableValue,ActionButtonAdapter.ActionButtonViewHolder>(ListItem.DrawableValue::class.java) {
    override fun bind(
        viewHolder: ActionButtonViewHolder,
        item: ListItem.DrawableValue,
        releaseCompletable: ReleaseCompletable
    ) {
        viewHolder.button.apply {
            text = viewHolder.itemView.context.getString(item.value)
            // The click reaches the dispatcher without any item data, so every row reports the
            // same event.
            setOnClickListener { dispatcher.onButtonClicked() }
            setBackgroundResource(item.backgroundDrawable)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ActionButtonViewHolder = LayoutInflater.from(parent.context).inflate(ActionButtonLayouts.item, parent, false).let { ActionButtonViewHolder(it) }


    class ActionButtonViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view), HeldViewHolder {

        val button: TypefacesTextView = view.findViewById(ActionButtonIds.btn)

        override fun getHeldView(): View = itemView

    }
}
