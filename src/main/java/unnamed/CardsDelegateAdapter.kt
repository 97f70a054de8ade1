/*
 * Binds a section list item into a recycler view holder by inflating one card view per section
 * entry into a vertical container, with a divider view between consecutive cards. The holder
 * exposes its root view through heldView.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.twitter.ui.components.text.legacy.TypefacesTextView

class CardsDelegateAdapter : BaseItemBinder<ListItem.Section, CardsDelegateAdapter.CardsViewHolder>(ListItem.Section::class.java) {

    override fun createViewHolder(parent: ViewGroup): CardsViewHolder {
        return CardsViewHolder(parent.inflate(R.layout.cards_holder))
    }

    override fun bind(
        viewHolder: CardsViewHolder,
        item: ListItem.Section,
        releaseCompletable: CompletableAction
    ) {
        // Binding fills the container only once; a holder whose container already has children
        // keeps its existing cards, so rebinding does not append duplicates.
        if (viewHolder.cardsContainer.childCount > 0) {
            return // Cards are already inflated
        }

        item.items.forEachIndexed { index, it ->
            val content =
                viewHolder.cardsContainer.inflate(R.layout.cards_item)
            // Each entry is cast to SectionEntry, so any other entry type throws
            // ClassCastException here.
            content.findViewById<ImageView>(R.id.icon).setImageResource((it as ListItem.Section.SectionEntry).icon)
            content.findViewById<TypefacesTextView>(R.id.title)
                .setText(viewHolder.itemView.context.getString(it.title))
            content.findViewById<TypefacesTextView>(R.id.description)
                .setText(viewHolder.itemView.context.getString(it.description))

            viewHolder.cardsContainer.addView(content)

            // For three entries, dividers follow indexes 0 and 1 only, giving five children: card,
            // divider, card, divider, card.
            if (item.items.lastIndex != index) {
                val divider =
                    viewHolder.cardsContainer.inflate(R.layout.cards_divider)
                viewHolder.cardsContainer.addView(divider)
            }

        }
    }


    class CardsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), HeldViewHolder {
        val cardsContainer: LinearLayout = itemView.findViewById(R.id.cards_container)

        override val heldView: View
            get() = itemView

    }
}
