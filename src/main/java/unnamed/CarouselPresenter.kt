/*
 * Drives an auto-advance carousel over one attached playback surface. It listens to the surface's
 * event dispatcher and to the auto-advance controller's state stream. From these it works out
 * which visible item follows the current one, then tells the delegate to show that item, hide, or
 * update progress toward it. The delegate must be set, and attach called, before the other calls
 * do anything. The finished flag makes onProgress act once per cycle, and attach, stop, release
 * and the hide path reset it.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class CarouselPresenter(
    private val chromeFeatures: LiveEventVideoConfig,
    private val stateCoordinator: AutoAdvanceController
) {
    /**
     * Listener callbacks and onProgress call this without a check, so it must be assigned before
     * attach; reading it unset throws.
     */
    lateinit var delegate: CarouselPresenter.Delegate

    /**
     * Set by updateItems, or filled from a playback state when still null; always passed to the
     * delegate together with nextItem.
     */
    private var metadata: MetadataSnapshot? = null

    private var selectedItem: MediaItem? = null

    /**
     * The visible item after the current one, or null when the current item is absent, filtered
     * out or last.
     */
    private var nextItem: MediaItem? = null

    private var attachment: SurfaceController? = null
    /**
     * True once onProgress has shown or started updating toward the next item; later progress is
     * ignored until a reset.
     */
    private var finished = false

    /**
     * Kept so these exact listeners can be removed from the dispatcher they were added to.
     */
    private val listeners: MutableList<EventListener> = mutableListOf()
    /**
     * Pending delayed advances from handleEvent; cleared only in release.
     */
    private val timers = CompositeDisposable()
    /**
     * Holds the controller stream subscription; cleared on each attach so only one stays live.
     */
    private val subscriptions = CompositeDisposable()

    private fun handleEvent(carouselEvent: ErrorInfo) {
        // Events with this code advance to the next item after a 4 second delay
        if (carouselEvent.code != -200) return
        // The callback runs onProgress(0.0f), which with a next item takes the below-0.75 branch:
        // the surface is stopped and the delegate gets progress 0.
        val disposable = BackgroundExecutor.schedule(
            TimeUnit.SECONDS,
            4,
            { this.onProgress(0.0f) }
        )
        this.timers.add(disposable)
    }

    private fun onProgress(progress: Float) {
        if (this.finished) {
            return
        }
        val nextItem = this.nextItem
        val metadata = this.metadata

        if (nextItem == null || metadata == null) {
            // No target yet: finished stays false so a later state carrying items can still
            // advance.
            this.finished = false
            this.delegate.hideItem()
            return
        }

        // Set before calling the delegate so further progress updates are dropped until a reset.
        this.finished = true

        // Past three quarters the next item is shown right away
        if (progress >= 0.75f) {
            this.delegate.showItem(nextItem, metadata)
            this.seekToEnd()
        } else {
            // Below 0.75, e.g. 0.5, playback is stopped and the delegate renders 0.5 toward
            // nextItem; 0.8 would instead show the item and push the controller to 1.0.
            val surfaceController = this.attachment
            surfaceController?.stop()

            this.delegate.updateProgress(nextItem, metadata, progress)
        }
    }

    private fun seekToEnd() {
        // Passes true in the slot that seekTo fills with detachedFromWindow.
        stateCoordinator.updateAutoAdvanceProgress(1.0f, true)
    }

    private fun onPlaybackState(state: AutoAdvanceState) {
        // The negated comparison also rejects NaN progress, not only zero and negatives.
        if (this.finished || state.isFinished || !(state.progress > 0.0f)) return

        val sStateWrapperDataSourceId = state.dataSourceId
        val sCurrentDataSourceId = this.attachment?.player?.id

        // Only react to the player of the current attachment
        if (sStateWrapperDataSourceId != sCurrentDataSourceId) return

        // Gaps are filled from the state only; values already set by updateItems are kept.
        if (this.nextItem == null) {
            this.nextItem = state.nextItem
        }

        if (this.metadata == null) {
            this.metadata = state.metadataSnapshot
        }

        this.onProgress(state.progress)
    }

    private fun updateItems(
        currentItem: NullableOptional<MediaItem>,
        metadataSnapshot: MetadataSnapshot
    ) {
        // set class attribute
        metadata = metadataSnapshot
        val carouselItems = metadataSnapshot.liveEventMetadata.carouselItems
        // filtered list of items to display
        val itemsToDisplay: MutableList<MediaItem> = mutableListOf()

        // Carousel order is preserved; items failing the visibility check are dropped before the
        // next item is chosen.
        carouselItems.forEach { mediaItem ->
            if (ItemVisibility.isVisibleWithMetadata(mediaItem, metadataSnapshot)) {
                itemsToDisplay.add(mediaItem)
            }
        }

        // set null here for nextItem
        nextItem = null

        // Example: visible [A, B, C] with current B gives C; current C, or a current item that was
        // filtered out, leaves nextItem null.
        if (currentItem.isPresent) {
            val currentItem = currentItem.get()
            // retain the item following the current one in itemsToDisplay
            val indexOfCurrentItem =
                itemsToDisplay.indexOfFirst { it.id == currentItem.id }

            if (indexOfCurrentItem != -1 && indexOfCurrentItem + 1 < itemsToDisplay.size) {
                nextItem = itemsToDisplay[indexOfCurrentItem + 1]
            }
        }

        // Stores null when no current item is given.
        selectedItem = currentItem.orElse(null)

        // The controller gets the new target even when it is null.
        stateCoordinator.assignNextItem(nextItem, metadataSnapshot)

    }

    fun attach(attachment: SurfaceController) {
        // A new attachment starts a fresh cycle.
        finished = false
        val previousAttachment = this.attachment
        this.attachment = attachment

        val eventBus = attachment.eventDispatcher
        // These listeners sit on the previous attachment's dispatcher, so they are removed there
        // before new ones are built.
        if (listeners.isNotEmpty()) {
            previousAttachment?.eventDispatcher?.removeAll(listeners)
            listeners.clear()
        }
        // sub is disposed in release()
        subscriptions.clear()
        subscriptions.add(
            stateCoordinator.stream.subscribe(
                { state -> this.onPlaybackState(state) },
                { e -> ErrorReporter.report(e) }
            )
        )

        stateCoordinator.takeControl(attachment)

        listeners.add(createMediaListener())
        listeners.add(createEventListener())
        listeners.add(
            MetadataListener { currentItem, metadataSnapshot ->
                this.updateItems(currentItem, metadataSnapshot)
            })

        // The tracker's reset runs onProgress(0.0f), the same path as an unsupported removed item
        // and the delayed error event.
        listeners.add(ViewImpressionTracker(chromeFeatures, createSeekListener()))

        eventBus.addAll(listeners)

    }

    private fun createMediaListener(): ActionDispatcher {
        return ActionDispatcher(object : ActionDispatcher.Handler2 {
            override fun onRemove(item: ParcelableItem2) {
                // Only removed items that fail the support check trigger an advance attempt.
                if (!MediaChecks.isSupported(item)) {
                    this@CarouselPresenter.onProgress(0.0f)
                }
            }
        })
    }

    private fun createEventListener(): PlayerListener {
        return PlayerListener(object : PlayerListener.Handler {
            override fun onEvent(event: ErrorInfo) {
                // The delegate hears every event; handleEvent then filters by code.
                delegate.onPlayerEvent()
                this@CarouselPresenter.handleEvent(event)
            }

            override fun onReset() {
                delegate.onReset()
            }
        })
    }

    private fun createSeekListener(): ViewImpressionTracker.Listener {
        return object : ViewImpressionTracker.Listener {
            override fun onReset() {
                this@CarouselPresenter.onProgress(0.0f)
            }
        }
    }

    fun stop() {
        val surfaceController = attachment

        if (surfaceController != null) {
            // Rewinds, re-enables control and clears finished so the replayed run can advance
            // again.
            surfaceController.seekTo(0L)
            surfaceController.control = true
            finished = false

            stateCoordinator.replay(surfaceController)
        }
    }

    fun showCarouselItem() {
        // Asks the surface to play nextItem by dispatching it; does nothing without a next item,
        // attachment or dispatcher.
        val carouselItem = nextItem
        if (carouselItem != null) {

            val surfaceController = attachment

            if (surfaceController != null) {
                val eventBus = surfaceController.eventDispatcher
                if (eventBus != null) {
                    eventBus.dispatch(
                        EventSourceHolder(carouselItem)
                    )
                }
            }
        }
    }

    fun sendDefaultEvent() {
        val surfaceController = attachment

        if (surfaceController != null) {
            val eventBus = surfaceController.eventDispatcher
            if (eventBus != null) {
                eventBus.dispatch(
                    DeadlineStamp()
                )
            }
        }
    }

    fun seekTo(progress: Float, detachedFromWindow: Boolean) {
        // Progress goes straight to the controller; resulting states return through
        // onPlaybackState.
        stateCoordinator.updateAutoAdvanceProgress(progress, detachedFromWindow)
    }

    fun release() {
        finished = false

        val attachment = this.attachment

        if (attachment != null) {
            val eventBus = attachment.eventDispatcher
            if (eventBus != null) {
                eventBus.removeAll(listeners)
            }
        }

        // CompositeDisposable.clear disposes its contents but stays usable, so a later attach can
        // subscribe and schedule again.
        listeners.clear()
        subscriptions.clear()
        timers.clear()
    }

    /**
     * onReset and onPlayerEvent default to no-ops; implementers must supply showItem, hideItem and
     * updateProgress.
     */
    interface Delegate {
        fun onReset() {
        }

        fun showItem(selectedItem: MediaItem, metadata: MetadataSnapshot)

        fun hideItem()

        fun onPlayerEvent() {
        }

        fun updateProgress(
            selectedItem: MediaItem,
            metadataSnapshot: MetadataSnapshot,
            progress: Float)
    }

    companion object
}
