/*
 * Picks which list items auto-play. It scans the attached view tree for autoplayable hosts, hands
 * the visible items to a selection strategy, and calls onShown or onHidden on items that enter or
 * leave the selection. Scroll and content callbacks from ListViewController2, plus layout changes,
 * drive updateAutoPlay. The scroll tracker lets updates run only during low-speed scrolling or
 * once idle; otherwise they wait for the next layout pass through pendingAutoPlay. attachToView or
 * attachListWrapper must run first, since until then updateAutoPlay returns at once. The suspended
 * flag blocks scroll and content updates between a pause and resume, and the scratch lists are
 * cleared after each pass.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class AutoPlayController2(
    autoplayPolicer: PolicyChecker,
    lowSpeedScrollTrackerFactory: DismissAnimatorFactory,
    autoPlaySelectionStrategy: AutoPlaySelectionStrategy,
    private val alwaysAutoPlay: Boolean,
    private val multiWindowTracker: MultiWindowTracker
) : ListViewController2.Listener, AutoPlayListener {

    @JvmOverloads
    constructor(
        alwaysAutoPlay: Boolean = false,
        tracker: MultiWindowTracker = AccountSettingsProvider2.provide()
    ) : this(
        AutoPlayDependencies.get().autoplayPolicer,
        DismissAnimatorFactory(),
        AutoPlaySelectionStrategy.create(1),
        alwaysAutoPlay,
        tracker
    )

    private val autoplayPolicy: PolicyChecker = autoplayPolicer
    private val scrollTrackerFactory: DismissAnimatorFactory = lowSpeedScrollTrackerFactory
    private var selectionStrategy: AutoPlaySelectionStrategy = autoPlaySelectionStrategy

    private var listView: ViewGroup? = null
    private var scrollState = 0
    /**
     * Greatest number of nested ViewGroup levels below the list view that collectHosts examines.
     */
    private var hostSearchDepth = 5
    /**
     * Asks for an update on the next layout pass; onLayoutChanged honours it only while the last
     * recorded scroll state is idle.
     */
    private var pendingAutoPlay = false
    /**
     * Once a settling state is seen, later non-idle states stop feeding the tracker until the
     * scroll goes idle.
     */
    private var wasSettling = false
    /**
     * While true, scroll and content callbacks do nothing; pauseAllItems sets it and resume clears
     * it.
     */
    private var suspended = false
    private var scrollTracker: ScrollTracker = ScrollTracker.empty()

    private val visibleItems = ListFactory.create<ItemViewHost>(12)
    private val nextItems = ListFactory.create<ItemViewHost>(12)
    /**
     * Items that got onShown and have not since been dropped, so the next pass can diff against
     * them.
     */
    private val currentItems = ListFactory.create<ItemViewHost>()
    private val collectedHosts = ListFactory.create<AutoPlayable>(12)
    /**
     * A set, so an item is queued only once before removeAll.
     */
    private val removedItems = CollectionFactory.newHashSet<ItemViewHost>(12)

    private val layoutChangeListener = View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        onLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
    }

    /**
     * Marks the controller suspended, hides and forgets current items, and also hides whatever
     * visibleItems still holds.
     */
    private fun pauseAllItems() {
        suspended = true
        stopAllItems()
        currentItems.clear()
        for (item in visibleItems) {
            item.onHidden()
        }
    }

    /**
     * Hides items but keeps currentItems, so a later update treats them as still shown and sends
     * no new onShown to any it reselects.
     */
    private fun stopAllItems() {
        for (i in currentItems.indices) {
            currentItems[i].onHidden()
        }
    }

    fun attachListWrapper(listViewController: ListViewController2) {
        attachToView(listViewController.view)
        listViewController.addListener(this)
    }

    private fun removeLayoutListener() {
        listView?.removeOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * Runs an update that a fast scroll or content change deferred, once the list is idle.
     */
    private fun onLayoutChanged(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (pendingAutoPlay && isIdle(scrollState)) {
            updateAutoPlay()
            pendingAutoPlay = false
        }
    }

    override fun onScrolled(listViewController: ListViewController2, dx: Int, dy: Int, dz: Int, flag: Boolean) {
        val view = listViewController.view
        if (!suspended) {
            updateScrollTracker(view)
            scrollTracker.update()
            if (scrollTracker.isLowSpeed) {
                updateAutoPlay()
            } else {
                // Fast scroll: skip the update now and defer it to the next layout, but only if
                // the last recorded state was idle.
                pendingAutoPlay = isIdle(scrollState)
            }
        }
    }

    private fun updateScrollTracker(view: ViewGroup) {
        if (!scrollTracker.isTrackingView(view)) {
            val newTracker = scrollTrackerFactory.createAnimator(view)
            scrollTracker = newTracker
        }
    }

    /**
     * Diffs the new selection against currentItems. Example: current {A, B} and strategy picks {B,
     * C}, so A gets onHidden and is removed, B is left alone, and C is added and gets onShown.
     */
    fun updateAutoPlay() {
        val view = listView ?: return
        collectVisibleItems(view)
        // With auto-play off and not forced, current items are hidden and forgotten, and no
        // selection runs.
        if (!autoplayPolicy.isAutoPlayEnabled() && !alwaysAutoPlay) {
            stopAllItems()
            currentItems.clear()
            return
        }
        nextItems.addAll(selectionStrategy.select(view, visibleItems))
        for (item in currentItems) {
            if (!nextItems.contains(item)) {
                item.onHidden()
                removedItems.add(item)
            }
        }
        currentItems.removeAll(removedItems)
        for (item in nextItems) {
            if (!currentItems.contains(item)) {
                currentItems.add(item)
                item.onShown()
            }
        }
        visibleItems.clear()
        nextItems.clear()
        removedItems.clear()
    }

    private fun collectVisibleItems(view: ViewGroup) {
        visibleItems.clear()
        collectHosts(view, hostSearchDepth)
        // Walks hosts in reverse, so visibleItems holds them in reverse discovery order; items
        // whose contentView is null are skipped.
        for (i in collectedHosts.indices.reversed()) {
            val autoPlayableHost = collectedHosts[i]
            val item = autoPlayableHost.autoPlayableItem
            if (item.contentView != null) {
                visibleItems.add(item)
            }
        }
        collectedHosts.clear()
    }

    /**
     * Depth-first search. A child whose tag is an ItemHostTag with a host counts through that
     * host; otherwise a child that is itself AutoPlayable counts. Matched children are not
     * searched further. With depth 1 only direct children are checked.
     */
    private fun collectHosts(viewGroup: ViewGroup, depth: Int): MutableList<AutoPlayable> {
        if (depth <= 0 || viewGroup.childCount <= 0) {
            return collectedHosts
        }
        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            val tag = child.tag
            val host = (tag as? ItemHostTag)?.host
            if (host != null) {
                collectedHosts.add(host)
            } else if (child is AutoPlayable) {
                collectedHosts.add(child)
            } else if (child is ViewGroup) {
                collectHosts(child, depth - 1)
            }
        }
        return collectedHosts
    }

    /**
     * The new strategy is first used at the next updateAutoPlay.
     */
    fun setSelectionStrategy(@AutoPlaySelectionStrategy.StrategyType strategy: Int) {
        selectionStrategy = AutoPlaySelectionStrategy.create(strategy)
    }

    /**
     * Hides items without suspending or clearing currentItems, so scroll callbacks keep running.
     */
    fun pauseAllItemsNow() {
        stopAllItems()
    }

    fun pauseIfSingleWindow() {
        if (!multiWindowTracker.isMultiWindow) {
            pauseAllItems()
        }
    }

    fun pauseIfMultiWindow() {
        if (multiWindowTracker.isMultiWindow) {
            pauseAllItems()
        }
    }

    override fun onScrollStateChanged(listViewController: ListViewController2, state: Int) {
        if (!suspended) {
            val view = listViewController.view
            updateScrollTracker(view)
            // Idle: clear the settling flag, reset the tracker, then always update below.
            if (isIdle(state)) {
                wasSettling = false
                scrollTracker.reset()
            } else if (!wasSettling) {
                scrollTracker.update()
            }
            if (isIdle(state) || scrollTracker.isLowSpeed) {
                updateAutoPlay()
            }
        }
        // Both are recorded even while suspended, so checks after resume see the latest state.
        if (isSettling(state)) {
            wasSettling = true
        }
        scrollState = state
    }

    /**
     * Hides every item now visible and forgets current ones, so the reselection sends onShown
     * afresh to each chosen item.
     */
    fun resume() {
        suspended = false
        val view = listView ?: return
        collectVisibleItems(view)
        for (item in visibleItems) {
            item.onHidden()
        }
        currentItems.clear()
        updateAutoPlay()
    }

    /**
     * Updates now and also defers one more update, so the layout pass for the new content
     * reselects again if idle.
     */
    override fun onContentChanged() {
        if (!suspended) {
            updateAutoPlay()
            pendingAutoPlay = true
        }
    }

    fun attachToView(view: ViewGroup) {
        // Detaches from any previous view first, so layout changes from only one view drive
        // updates.
        removeLayoutListener()
        listView = view
        view.addOnLayoutChangeListener(layoutChangeListener)
        updateAutoPlay()
    }

    /**
     * The same test updateAutoPlay uses before selecting.
     */
    fun shouldAutoPlay(): Boolean {
        return alwaysAutoPlay || autoplayPolicy.isAutoPlayEnabled()
    }

    companion object {
        private fun isIdle(state: Int): Boolean {
            return state == 0
        }

        private fun isSettling(state: Int): Boolean {
            return state == 2
        }
    }
}
