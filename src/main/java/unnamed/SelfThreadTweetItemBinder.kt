/*
 * Binds timeline tweet items whose display type is "SelfThread". The nested matcher selects these
 * items, and the binder gives each view holder a grouped row layout set to style 2. Binding logs
 * an impression event that carries the optional scribe association.
 */
package unnamed

import android.view.ViewGroup
import com.twitter.timeline.itembinder.di.TimelineTweetComposerObjectGraph
import com.twitter.ui.view.GroupedRowView
import javax.inject.Provider

class SelfThreadTweetItemBinder : TimelineItemViewBinder<TimelineTweetItem> {
    class SelfThreadMatcher constructor(lazyItemBinder: Provider<SelfThreadTweetItemBinder>) : ItemBinder.BaseFactory<TimelineTweetItem>(TimelineTweetItem::class.java, lazyItemBinder) {
        override fun matches(item: TimelineTweetItem): Boolean {
            // The base match runs first, so the display type is compared only for items that pass
            // it; a null display type gives false.
            return super.matches(item) && "SelfThread" == item.info.displayType
        }
    }


    private val scribeAssociation: ScribeAssociation2?

    constructor(builder: TimelineTweetComposerObjectGraph.Builder, scribeAssociation: ScribeAssociation2?) : super(
        TimelineTweetItem::class.java,
        builder,
        TimelineItemViewBinder.viewHolderFactory(Layouts.groupedRowView)
    ) {
        this.scribeAssociation = scribeAssociation
    }

    override fun createViewHolder(parent: ViewGroup): HeldViewHolder {
        val viewHolder = super.createViewHolder(parent)
        (viewHolder.getHeldView() as GroupedRowView).setStyle(2)
        return viewHolder
    }

    override fun bindViewHolder(viewHolder: HeldViewHolder, item: TimelineTweetItem) {
        // The page falls back to "tweet" when there is no association or page() returns null, and
        // the section is left empty.
        val namespace = EventNamespace.create(
            scribeAssociation?.page() ?: "tweet",
            "",
            "add_to_thread",
            "cta"
        )
        Analytics.log(
            ClientEventLog(EventName.of(namespace, "impression"))
                .addAssociation(scribeAssociation)
        )
    }
}
