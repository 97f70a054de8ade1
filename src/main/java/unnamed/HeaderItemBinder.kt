/*
 * Binds timeline header items to holders inflated from the header layout, setting the title text
 * after the base binding runs.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

class HeaderItemBinder(private val layoutInflater: LayoutInflater) :
    BaseItemBinder2<TimelineItem3.Header, TimelineItemHeaderHolder>(TimelineItem3.Header::class.java) {

    override fun bindViewHolder(
        viewHolder: TimelineItemHeaderHolder,
        item: TimelineItem3.Header,
        releaseCompletable: CompletableAction
    ) {
        super.bindViewHolder(viewHolder, item, releaseCompletable)
        viewHolder.titleView.text = item.title
    }

    override fun createViewHolder(parent: ViewGroup) =
        TimelineItemHeaderHolder(layoutInflater.inflate(R.layout.header_item, parent, false))
}
