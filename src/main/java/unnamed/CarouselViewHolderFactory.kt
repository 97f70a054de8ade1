package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Creates a [CarouselRowViewHolder] for the given parent, binds it with a new [CarouselAdapter]
 * and attaches its paging view to the parent.
 */
class CarouselViewHolderFactory(
    private val directory: ItemBinderResolver, 
    private val layoutInflater: LayoutInflater,
    private val navManager: NavigationManager, 
    private val touchSlop: Int,
    private val eventLogger: ItemDispatcher,
) : BaseRecyclerDelegate<CarouselRowViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): CarouselRowViewHolder {
        // Each row holder gets the same directory, navigation manager, touch slop and logger as
        // this factory, but its own new adapter.
        val rowViewHolder = CarouselRowViewHolder(parent, directory, navManager, touchSlop, eventLogger)
        val adapter = CarouselAdapter(layoutInflater, directory)
        // The adapter is bound before the paging view is attached to the parent.
        rowViewHolder.bindAdapter(adapter)
        rowViewHolder.attachPagingView(parent)
        return rowViewHolder
    }

    /**
     * Matches "PagedCarousel" items whose carousel items all have a binder in the directory.
     */
    class PagedCarouselDelegate(
        private val directory: ItemBinderResolver,
        itemBinder: ItemBinderProvider<CarouselViewHolderFactory>
    ) : ItemBinderRegistry.BaseFactory<CarouselItem<*>>(CarouselItem::class.java, itemBinder) {

        /**
         * The type and binder checks run only after the base match succeeds. A carousel with no
         * items passes the binder check.
         */
        override fun matches(item: CarouselItem<*>): Boolean {
            return super.matches(item)
                    && "PagedCarousel" == item.moduleDetails?.type
                    && item.carouselItems.all { directory.hasBinderFor(it) }
        }
    }
}
