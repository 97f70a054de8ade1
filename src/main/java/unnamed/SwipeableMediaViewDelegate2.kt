/*
 * Drives a swipeable carousel of card components inside a RecyclerView and tracks which item is
 * snapped as current. It saves that position in the card cache, logs swipes, and passes the
 * position to the view model. onBindData wires up the layout manager, adapter, decoration, snap
 * helper and a scroll listener. When the snap position changes, the listener calls selectPosition,
 * which shifts the current position into previousPosition, stores the new one and logs the swipe.
 * Each show event restores the saved position. On phones without full bleed, a finished video
 * advances the carousel by one item. onUnbindData undoes what the bind added.
 */
package unnamed

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.twitter.card.unified.UnifiedCardViewModel
import com.twitter.card.unified.viewdelegate.swipeablemedia.SwipeableMediaCustomLayoutManager
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Provider

class SwipeableMediaViewDelegate2(
    viewLifecycle: ViewLifecycle2,
    layoutInflater: LayoutInflater,
    private val cardLogger: CardLogger,
    private val adapter: Provider<ComponentPagerAdapter>,
    private val itemDecoration: SwipeableMediaItemDecoration,
    private val layoutManager: SwipeableMediaCustomLayoutManager,
    private val snapHelper: MediaSnapHelper,
    private val autoPlayableItemPositionListener: AutoPlayableItemPositionListener,
    private val cardCache: CardCache,
    private val viewModel: UnifiedCardViewModel,
    private val videoAttachmentObservable: io.reactivex.Observable<SurfaceController>
) : ItemCardBase<UnifiedCardBindData>(viewLifecycle), AutoPlayableItemProvider {

    /**
     * Adapter position of the selected item. It starts at 0 and is overwritten from the cache
     * whenever the card is shown.
     */
    private var currentPosition = 0
    private val recyclerView: RecyclerView =
        ObjectUtils.cast(layoutInflater.inflate(R.layout.swipeable_media_slides, null, false))
    /**
     * True unless reduce motion is on. When true, swipes smooth-scroll and the scroll listener
     * selects the position; when false, swipes jump and select immediately.
     */
    private val shouldScrollImmediately = !AccessibilityUtils2.isReduceMotionEnabled()
    private val isTablet = TextUtils2.isTablet(recyclerView.context)
    private val disposables = CompositeDisposable()
    /**
     * Starts at -1, so the first logged fromIndex is 0.
     */
    private var previousPosition = -1
    /**
     * Passed to selectPosition as isAutoSwipe. onAutoSwipeReady sets it before auto-advancing, and
     * the scroll listener clears it.
     */
    private val isUserSwiping = AtomicBoolean(false)

    init {
        setContentView(recyclerView)
        val resources = recyclerView.resources
        applyDebugHighlight(recyclerView, resources)
    }

    private fun applyDebugHighlight(view: View, resources: Resources) {
        // Both conditions are required, so release builds never apply the highlight, whatever the
        // preference says.
        if (ConfigProvider7.get().isDebugBuild() && Preferences.get().getBoolean("debug_highlight_unified_cards", false)) {
            view.background = ResourcesCompat.getDrawable(resources, R.drawable.debug_highlight_background, null)
        }
    }

    private fun canSwipeNext(): Boolean {
        val b3 = layoutManager.findSnapPosition()
        // Requires an idle scroll state (0), a valid snap position, and an item after it. With 3
        // items, a snap at 1 gives 1 < 2, which allows a swipe; a snap at 2 does not.
        return recyclerView.scrollState == 0 && b3 != -1 && b3 < layoutManager.getItemCount() - 1
    }

    private fun logSwipe(isAutoSwipe: Boolean, scribeElement: String) {
        // Runs after selectPosition has updated both positions, so this comparison gives the
        // direction of the move that just happened.
        val swipeComponent = if (currentPosition > previousPosition) EventComponent.SWIPE_NEXT else EventComponent.SWIPE_PREVIOUS
        val swipeGroup = if (isAutoSwipe) "auto_swipe" else "user_swipe"
        // Logged indices are one-based: moving from position 0 to position 1 logs fromIndex 1 and
        // toIndex 2.
        val swipeDetails = SwipeDetails.Builder().setFromIndex(getPreviousPositionPlusOne()).setToIndex(getNextPosition()).build()
        cardLogger.logSwipe(swipeGroup, scribeElement, UnifiedCardEvent(EventComponent.SWIPE, ComponentType.NONE, ClickDestination.NONE, getPreviousPositionPlusOne()), swipeDetails)
        // Only non-auto swipes also log the directional SWIPE_NEXT or SWIPE_PREVIOUS event.
        if (!isAutoSwipe) {
            cardLogger.logEvent(UnifiedCardEvent(swipeComponent, ComponentType.NONE, ClickDestination.NONE, getPreviousPositionPlusOne()), UnifiedCardEventDetails.Builder().build())
        }
    }

    // The centered item gets no click listener; every other visible item swipes to itself when clicked.
    private fun refreshVisibleItems(cardId: Long, scribeElement: String) {
        // When nothing is visible, both ends are -1; the loop then runs once over -1, and that
        // iteration is skipped.
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        for (i in firstVisible..lastVisible) {
            if (i != -1) {
                if (i == layoutManager.findSnapPosition()) {
                    val holder: UnifiedCardViewHolder? = ObjectUtils.cast(getRecyclerView().findViewHolderForAdapterPosition(i))
                    holder?.clearClickListener()
                } else {
                    val holder: UnifiedCardViewHolder? = ObjectUtils.cast(getRecyclerView().findViewHolderForAdapterPosition(i))
                    holder?.setClickListener(createClickListener(i, cardId, scribeElement))
                }
            }
        }
    }

    private fun scrollToPositionWithOffset(i: Int) {
        // In RTL the offset is reduced by the item spacing. For example, a leading offset of 24
        // with spacing 8 scrolls with an offset of 16.
        val i1 = if (ContextUtils.isRtl(recyclerView.context)) itemDecoration.getLeadingOffset() - itemDecoration.getSpacing() else itemDecoration.getLeadingOffset()
        layoutManager.scrollToPositionWithOffset(i, i1)
    }

    private fun autoSwipeIfPossible(cardId: Long, scribeElement: String) {
        if (canSwipeNext()) {
            swipeToPosition(layoutManager.findSnapPosition() + 1, cardId, scribeElement)
        }
    }

    /**
     * Under reduce motion the jump gives no settle callback to rely on, so the position is
     * selected directly here.
     */
    private fun swipeToPosition(i: Int, cardId: Long, scribeElement: String) {
        if (shouldScrollImmediately) {
            scrollRecyclerTo(i)
        } else {
            scrollToPositionWithOffset(i)
            selectPosition(i, cardId, isUserSwiping.get(), scribeElement)
        }
    }

    private fun createScrollListener(bindData: UnifiedCardBindData): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            /**
             * RecyclerView state 1 is dragging and 0 is idle. The flag is cleared before selection
             * when a drag starts, so a user drag logs as non-auto. On idle it is cleared after
             * selection, so an auto-swipe that settles still logs as auto.
             */
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val b3 = layoutManager.findSnapPosition()
                if (newState == 1) {
                    getIsUserSwiping().set(false)
                }
                if (b3 != -1 && b3 != currentPosition) {
                    selectPosition(b3, bindData.getCardId(), getIsUserSwiping().get(), bindData.getScribeElement())
                }
                if (newState == 0) {
                    getIsUserSwiping().set(false)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Runs on every scroll step, so click listeners always follow whichever item is
                // snapped at the moment.
                refreshVisibleItems(bindData.getCardId(), bindData.getScribeElement())
                // Under reduce motion, swipeToPosition has already selected synchronously, so the
                // flag can be cleared as soon as the jump scroll is reported.
                if (!shouldScrollImmediately) {
                    getIsUserSwiping().set(false)
                }
            }
        }
    }

    private fun scrollRecyclerTo(i: Int) {
        recyclerView.smoothScrollToPosition(i)
    }

    private fun createClickListener(clickedPosition: Int, cardId: Long, scribeElement: String): View.OnClickListener {
        // Captures the clicked adapter position at the time of the refresh; refreshVisibleItems
        // replaces it on the next scroll.
        return View.OnClickListener { view -> onItemClicked(clickedPosition, this, cardId, scribeElement, view) }
    }

    private fun findAutoPlayableItem(): ItemViewHost {
        val b3 = layoutManager.findSnapPosition()
        // If no view holder is found at the snap position, the result falls through to
        // ItemViewHost.EMPTY.
        val holder: UnifiedCardViewHolder? = ObjectUtils.cast(recyclerView.findViewHolderForAdapterPosition(b3))
        val item: ItemViewHost? = holder?.getAutoPlayableItem()
        return item ?: ItemViewHost.EMPTY
    }

    private fun getPreviousPositionPlusOne(): Int {
        return previousPosition + 1
    }

    private fun getNextPosition(): Int {
        return currentPosition + 1
    }

    fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    /**
     * Keys carry the item position as a suffix; for example, a param "impressions" on item 2
     * becomes "impressions_2". Insertion order follows position.
     */
    fun getVisibleItemScribeData(): Map<String, Int> {
        val map: MutableMap<String, Int> = LinkedHashMap()
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        for (i in firstVisible..lastVisible) {
            if (i != -1) {
                val holder: UnifiedCardViewHolder? = ObjectUtils.cast(getRecyclerView().findViewHolderForAdapterPosition(i))
                val trackingParams: Map<String, Int>? = holder?.getTrackingParams()
                if (trackingParams != null) {
                    for ((key, value) in trackingParams) {
                        map[key + "_" + i] = value
                    }
                }
            }
        }
        return map
    }

    fun selectPosition(position: Int, cardId: Long, isAutoSwipe: Boolean, scribeElement: String) {
        // The listener is notified before any state changes, and previousPosition is updated
        // before currentPosition so that logSwipe sees both values.
        autoPlayableItemPositionListener.onPositionChanged()
        SwipeableMediaPositionStore.savePosition(cardCache, cardId, position)
        previousPosition = currentPosition
        currentPosition = position
        logSwipe(isAutoSwipe, scribeElement)
        viewModel.setSecondIndex(currentPosition)
    }

    fun getIsUserSwiping(): AtomicBoolean {
        return isUserSwiping
    }

    /**
     * Each bind adds a decoration, a scroll listener and subscriptions, so onUnbindData must run
     * before the next bind to avoid duplicates.
     */
    override fun onBindData(bindData: UnifiedCardBindData) {
        val recyclerView = this.recyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter.get()
        recyclerView.addItemDecoration(itemDecoration)
        snapHelper.attach(getRecyclerView())
        getRecyclerView().addOnScrollListener(createScrollListener(bindData))
        if (!isTablet && !bindData.shouldUseFullBleed()) {
            subscribeToVideoAttachment(bindData)
        }
        // Every show event restores the cached position, because the view may be shown again after
        // it was scrolled elsewhere.
        disposables.add(getViewLifecycle().observeShow().subscribe { onCardUpdate(this, bindData) })
        cardLogger.logAction("show", bindData.getScribeElement())
    }

    override fun getAutoPlayableItem(): ItemViewHost {
        return findAutoPlayableItem()
    }

    override fun onUnbindData() {
        val recyclerView = this.recyclerView
        // Drops this bind's show and video subscriptions; the next bind subscribes afresh.
        disposables.clear()
        recyclerView.removeItemDecoration(itemDecoration)
        recyclerView.adapter = null
        recyclerView.layoutManager = null
        // Removes every scroll listener on the view, including any added outside this class.
        recyclerView.clearOnScrollListeners()
    }

    fun subscribeToVideoAttachment(bindData: UnifiedCardBindData) {
        disposables.add(videoAttachmentObservable.subscribe { videoAttachment -> onVideoAttached(this, bindData, videoAttachment) })
    }

    private companion object {
        fun onItemClicked(clickedPosition: Int, delegate: SwipeableMediaViewDelegate2, cardId: Long, scribeElement: String, view: View) {
            // Clicking the item that is already current does nothing.
            if (clickedPosition != delegate.currentPosition) {
                delegate.swipeToPosition(clickedPosition, cardId, scribeElement)
            }
        }

        fun onCardUpdate(delegate: SwipeableMediaViewDelegate2, bindData: UnifiedCardBindData) {
            // The restored position is pushed to the view model and scrolled to with the same
            // offset logic used for swipes.
            delegate.currentPosition = SwipeableMediaPositionStore.getPosition(delegate.cardCache, bindData.getCardId())
            val i = delegate.currentPosition
            delegate.viewModel.setSecondIndex(i)
            delegate.scrollToPositionWithOffset(delegate.currentPosition)
        }

        fun onVideoAttached(delegate: SwipeableMediaViewDelegate2, bindData: UnifiedCardBindData, videoAttachment: SurfaceController) {
            // A listener is added for each emitted attachment; every completion tries to
            // auto-advance.
            videoAttachment.getEventBus().addListener(CompletionListener { onAutoSwipeReady(delegate, bindData) })
        }

        fun onAutoSwipeReady(delegate: SwipeableMediaViewDelegate2, bindData: UnifiedCardBindData) {
            // Set before advancing so that the selection that follows is logged as an auto swipe.
            delegate.getIsUserSwiping().set(true)
            delegate.autoSwipeIfPossible(bindData.getCardId(), bindData.getScribeElement())
        }
    }
}
