/*
 * Carousel row holder built with the default style. It fixes item height at 1.0, page count at 1
 * and paging on.
 */
package unnamed

import android.view.ViewGroup
import com.twitter.ui.view.carousel.CarouselRowView

class CarouselRowViewHolder(
    parent: ViewGroup,
    directory: ItemBinderResolver,
    navManager: NavManager,
    touchSlop: Int,
    eventLogger: CarouselItemLogging.EventLogger<TimelineItem6>
) : CarouselRowHolder(
    parent,
    directory,
    navManager,
    touchSlop,
    eventLogger,
    CarouselDefaults.DEFAULT_STYLE
) {
    /**
     * Each time a row is bound, measuring is set to follow the current item's height and
     * horizontal pager padding is set to zero.
     */
    override fun onCarouselRowBound(carouselRowView: CarouselRowView) {
        carouselRowView.measureStrategy = MeasureStrategy.CURRENT_ITEM_HEIGHT
        carouselRowView.horizontalViewPagerPadding = 0
    }

    override val itemHeight: Float = 1.0f

    override val pageCount: Int = 1

    override val isPagingEnabled: Boolean = true
}
