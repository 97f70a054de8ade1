/*
 * Carousel row holder that passes every constructor argument straight to CarouselRowHolder and
 * only overrides itemHeight with the fixed value 0.42f.
 */
package unnamed

import android.view.ViewGroup

class PeekScrollView(
    parent: ViewGroup,
    directory: ItemBinderResolver,
    navManager: NavigationManager,
    touchSlop: Int,
    eventLogger: ItemEvents.ItemEventLogger<TimelineItem5>
) : CarouselRowHolder(parent, directory, navManager, touchSlop, eventLogger) {
    override val itemHeight: Float = 0.42f
}
