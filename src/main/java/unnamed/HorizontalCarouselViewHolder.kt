/*
 * Binds a timeline carousel to a horizontal RecyclerView: bindCarousel keeps only displayable
 * "Media" items and pushes them to itemProvider, which the adapter built in setAdapterFactory
 * reads.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class HorizontalCarouselViewHolder(
    itemView: View,
    private val itemProvider: StateProvider4<TimelineItem3> = BaseItemListAdapter()
) : BaseViewHolder2(itemView) {

    private val recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(CarouselIds.recyclerView).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    private var items: List<TimelineItem3>? = null

    fun setAdapterFactory(adapterFactory: TileBucketFactory) {
        recyclerView.adapter = adapterFactory.createBucket(itemProvider)
    }

    fun bindCarousel(timelineCarousel: TimelineCarousel<*>) {
        val carouselItems = timelineCarousel.carouselItems
            .filterIsInstance<TimelineItem3>()
            .filter { it.contentType == "Media" && it.content.isDisplayable() }
        // Compares contents, not item objects, so rebinding the same content skips the update; on
        // the first bind items is null, which never equals a list, so even an empty result is
        // pushed.
        if (carouselItems.map { it.content } != items?.map { it.content }) {
            items = carouselItems
            itemProvider.update(Event(carouselItems))
        }
    }
}
