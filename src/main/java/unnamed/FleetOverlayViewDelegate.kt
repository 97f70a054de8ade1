/*
 * Wires the overlay view to a tweet overlay controller and a sticker presenter. On construction it
 * renders restored tweet overlays, removes stickers on REMOVED touch events, and routes sticker
 * restores to the sticker presenter. render pushes each ViewState into the matching controller,
 * and intents turns cleared-overlay events into OverlaysCleared actions. When releaseCompletable
 * completes, the subscriptions are disposed and the restore handler is replaced by one that
 * completes at once.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.twitter.app.fleets.page.thread.compose.overlay.FleetOverlayContainerViewModel.ViewState
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Hosts the tweet and sticker overlays on top of a fleet's media preview and renders their state.
 */
class FleetOverlayViewDelegate(
    private val overlayView: View,
    private val mediaCanvasTouchHandlerFactory: MediaCanvasTouchHandler.Factory,
    private val fleetsOverlayTouchEventHelper: OverlayTouchController,
    private val tweetOverlayDelegateFactory: TweetOverlayController.OverlayFactory,
    private val stickerOverlayDelegateFactory: StickerPresenter.StickerPresenterFactory,
    private val overlaysClearedObservable: EventStream<ConstantFunction>,
    private val fleetsRestoreStickerDispatcher: StickerActionHandler,
    private val releaseCompletable: CompletableAction,
    private val tweetOverlayRestoredObservable: BehaviorSubject4<TwoTuple<MediaAttachment3, Long>>,
    private val tweetOverlayLayoutTypeChanged: BehaviorSubject<TextDisplayMode>
) : ViewDelegate<ViewState, FleetOverlayViewDelegate.OverlayAction, Nothing> {

    /**
     * The overlay view is cast here, so it must be a ViewGroup or construction throws.
     */
    private val overlayGroup = overlayView as ViewGroup
    /**
     * Looked up from the root view rather than the overlay, so the preview can sit outside
     * overlayGroup; the cast throws if the id is absent or names another view type.
     */
    private val mediaPreviewLayout: ConstraintLayout by lazy {
        overlayView.rootView.findViewById(ViewIds.mediaPreview) as ConstraintLayout
    }
    private val addAltTextButton: ImageButton by lazy {
        overlayView.rootView.findViewById(ViewIds.addAltTextButton) as ImageButton
    }

    /**
     * Collects the init subscriptions so onRelease can end them together.
     */
    private val disposables = CompositeDisposable()

    private val tweetOverlayDelegate: TweetOverlayController by lazy {
        // Each controller gets its own touch handler, built from the same root, preview and
        // overlay group.
        tweetOverlayDelegateFactory.create(
            overlayGroup,
            mediaCanvasTouchHandlerFactory.create(
                overlayView.rootView,
                mediaPreviewLayout,
                overlayGroup,
                true
            )
        )
    }
    private val stickerOverlayDelegate: StickerPresenter by lazy {
        stickerOverlayDelegateFactory.create(
            overlayGroup,
            mediaCanvasTouchHandlerFactory.create(
                overlayView.rootView,
                mediaPreviewLayout,
                overlayGroup,
                true
            )
        )
    }

    init {
        // On completion, onRelease tears down the subscriptions and resets the restore handler.
        releaseCompletable.onCompleteRun {
            onRelease()
        }

        fleetsOverlayTouchEventHelper.subscribe()

        // Each restored pair renders a tweet overlay. flatMapCompletable merges those renders, so
        // several can run at once.
        disposables.add(
            tweetOverlayRestoredObservable.flatMapCompletable { restoreTweetOverlay(it) }
                .subscribe()
        )

        // Only REMOVED events on a StickerView pass. distinctUntilChanged drops an event equal to
        // the one just before it, so a repeated identical removal is handled once.
        disposables.add(
            fleetsOverlayTouchEventHelper.getOverlayTouchEvents()
                .filter { it.isRemovedSticker() }
                .distinctUntilChanged()
                .subscribe { onStickerRemoved(it) }
        )

        // The bound reference reads stickerOverlayDelegate, so the lazy presenter is created here,
        // during construction.
        fleetsRestoreStickerDispatcher.setHandler(stickerOverlayDelegate::restoreSticker)
    }

    override fun intents(): io.reactivex.Observable<OverlayAction> {
        // Merges a single source: each cleared-overlay event becomes OverlaysCleared.
        return io.reactivex.Observable.mergeArray(overlaysClearedObservable.map { OverlayAction.OverlaysCleared })
    }

    override fun render(state: ViewState) {
        when (state) {
            is ViewState.StickerSelected -> stickerOverlayDelegate.loadSticker(state.stickerId)
            is ViewState.TweetSelected -> state.tweet?.let {
                // Nothing is shown if the tweet is null or no layout type has been emitted yet,
                // and render does not retry when a type arrives later.
                tweetOverlayLayoutTypeChanged.value?.let { type ->
                    tweetOverlayDelegate.showOverlay(it.overlayTweet, type)
                }
            }
            is ViewState.StickerAdded -> {
                // The alt-text button is hidden only for a StickerItem while animated GIF support
                // is off; otherwise it is left as it is.
                if (state.sticker is StickerItem && !AnimatedGifSupport.support.isEnabled()) {
                    addAltTextButton.setVisibleAnimated(false)
                }
            }
            else -> Unit
        }
    }

    private fun onRelease() {
        // Disposing first stops further restores and removals before the handler is swapped.
        disposables.dispose()
        // Later restore requests complete at once without reaching the presenter.
        fleetsRestoreStickerDispatcher.setHandler { Completable.complete() }
    }

    private fun restoreTweetOverlay(restored: TwoTuple<MediaAttachment3, Long>): CompletionSource {
        return tweetOverlayDelegate.renderOverlay(restored.first, restored.second)
    }

    private fun OverlayTouchController.OverlayTouchEvent.isRemovedSticker() =
        this.view is StickerView && this.event == OverlayTouchController.OverlayEventType.REMOVED

    private fun onStickerRemoved(event: OverlayTouchController.OverlayTouchEvent) {
        // The cast holds because isRemovedSticker already required a StickerView.
        stickerOverlayDelegate.removeSticker(event.view as StickerView)
    }

    sealed class OverlayAction : EmptyMarker7 {
        object OverlaysCleared : OverlayAction()
    }

    interface Factory {
        fun create(overlayView: View): FleetOverlayViewDelegate
    }
}
