/*
 * Binds one carousel row of timeline items to a CarouselRowView, its adapter, page-change requests
 * and a scroll listener. bindAdapter must run before bindCarousel, since it sets the lateinit
 * adapter and direction relay that bindCarousel reads; otherwise an
 * UninitializedPropertyAccessException is thrown. Current page and title persist across binds, and
 * page subscriptions end on release.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.twitter.ui.view.carousel.CarouselRowView
import io.reactivex.disposables.CompositeDisposable

abstract class CarouselRowHolder(
    parent: ViewGroup,
    private val directory: ItemBinderResolver,
    private val navManager: NavigationManager,
    private val touchSlop: Int,
    private val eventLogger: CarouselScrollListener.EventLogger<TimelineItem6>,
    rowResource: Int = CarouselLayouts.DEFAULT_ROW
) : BaseViewHolder2(LayoutInflater.from(parent.context).inflate(rowResource, parent, false)) {

    companion object

    /**
     * The inflated root view must be a CarouselRowView; otherwise this cast throws during
     * construction.
     */
    private val carouselView: CarouselRowView = getHeldView() as CarouselRowView
    private lateinit var pageChangeRequestListener: DirectionRelay
    private lateinit var carouselAdapter: CarouselAdapter<TimelineItem6>
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Two pages by default, which bindAdapter uses to size the peek width unless a subclass
     * overrides getPageCount.
     */
    private val pageCount = 2

    /**
     * Kept here so the active page and title survive rebinding; CarouselHelper writes them back
     * through the setter lambdas.
     */
    private var currentPage = 0
    private var title: String? = null
    private var pagingEnabled = false

    open fun onCarouselRowBound(carouselRowView: CarouselRowView) {
    }

    abstract fun getItemHeight(): Float

    open fun getPageCount(): Int = pageCount

    open fun isPagingEnabled(): Boolean = pagingEnabled

    fun bindCarousel(carousel: CarouselGroup<TimelineItem6>, releaseCompletable: CompletableAction) {
        onCarouselRowBound(carouselView)
        CarouselHelper.updateCarouselGroup(
            carouselView = carouselView,
            carouselAdapter = carouselAdapter,
            carousel = carousel,
            activeCarouselPage = currentPage,
            title = title,
            activeCarouselPageSetter = { currentPage = it },
            carouselTitleSetter = { title = it },
            isCarouselPagingEnabled = isPagingEnabled()
        )

        // Each bind adds one subscription to the shared set; clear() on release disposes all of
        // them and leaves the set usable for the next bind.
        disposables.add(subscribePageChanges())
        releaseCompletable.onCompleteRun {
            disposables.clear()
        }
    }

    fun bindAdapter(itemAdapter: CarouselItemAdapter) {
        pageChangeRequestListener = itemAdapter.pageChangeRequestListener
        carouselAdapter = CarouselAdapter(itemAdapter, TimelineItemComparator())
        CarouselHelper.setPeekWidth(
            carouselAdapter = carouselAdapter,
            resources = carouselView.resources,
            itemHeight = getItemHeight(),
            pageCount = getPageCount()
        )
        carouselView.setCarouselAdapter(carouselAdapter)
    }

    fun attachPagingView(parent: ViewGroup) {
        val carouselScrollListener = CarouselScrollListener(
            recyclerView = carouselView,
            anchorView = parent,
            touchslop = touchSlop,
            eventLogger = eventLogger
        ) {
            // The predicate given to the scroll listener checks isEligible on the binder resolved
            // for each item.
            directory.resolveBinder(it).isEligible
        }
        CarouselHelper.setPageChangeListener(
            carouselRowView = carouselView,
            scrollListener = carouselScrollListener,
            eventNavigationManager = navManager
        )
    }

    private fun subscribePageChanges(): RxDisposable {
        return pageChangeRequestListener.getDirections()
            .subscribe { direction -> CarouselHelper.scrollCarousel(carouselView, direction) }
    }
}
