/*
 * Renders DescriptionLog items in a list. createViewHolder inflates the description layout into a
 * holder that caches its text view. bindViewHolder formats the item's description through a
 * rich-text processor created per item from its log.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.twitter.ui.components.text.legacy.TypefacesTextView
import unnamed.ContentItem.DescriptionLog

class RichTextDescriptionAdapter(private val compositeRichTextProcessorFactory: Factory<ClientEventBuilder, ImplicitTopicPromptData>) : BaseListAdapter<DescriptionLog, RichTextDescriptionAdapter.DescriptionViewHolder>(DescriptionLog::class.java) {
    class DescriptionViewHolder(view: View) : RecyclerView.ViewHolder(view), HeldViewHolder2 {
        val descriptionView: TypefacesTextView = view.findViewById(R.id._description)

        override fun getHeldView(): View {
            return itemView
        }
    }

    public override fun bindViewHolder(viewHolder: DescriptionViewHolder, item: DescriptionLog, releaseCompletable: ReleaseCompletable) {
        compositeRichTextProcessorFactory.create(item.log).process(viewHolder.descriptionView, item.description)
        // Only positive margins are applied. A zero or negative topMargin leaves whatever margin
        // the view already has, including one from an earlier bind of a recycled holder.
        if (item.topMargin > 0) {
            ViewUtils.setTopMargin(viewHolder.descriptionView, item.topMargin)
        }
    }

    public override fun createViewHolder(parent: ViewGroup): DescriptionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_description, parent, false)
        return DescriptionViewHolder(view)
    }
}
