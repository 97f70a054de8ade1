/*
 * Drives the overlay UI of a broadcast player. On attach it connects the shared controller for the
 * media to the surface, adds listeners to the attachment's event bus, and starts a repository
 * fetch of the broadcast record. Player events then pass through private helpers that show or hide
 * the start time, loading indicator, live event, live badge, timer and live or VOD times on the
 * view holder. The current attachment and the fetched broadcast are the shared state, and most
 * helpers check whether the surface session is active or whether the broadcast is running.
 * onDetach detaches the controller and clears pending subscriptions.
 */
package unnamed

import android.view.ViewGroup
import com.twitter.media.av.broadcast.BroadcastControllerManager
import io.reactivex.disposables.CompositeDisposable

class BroadcastPlayerPresenter(
    private val broadcastControllerManager: BroadcastControllerManager,
    private val repository: BroadcastRepository,
    private val viewHolder: BroadcastViewHolder
) : AttachmentPresenter() {

    private val disposables = CompositeDisposable()
    private var currentAttachment: SurfaceController? = null
    private var broadcast: Broadcast? = null

    override fun onAttach(attachment: SurfaceController) {
        currentAttachment = attachment
        // The cast throws ClassCastException if the player is not an AutoPlayMediaItem; the cast
        // value serves both for the controller lookup and as the source of the broadcast id.
        val broadcastMedia: UFMedia = attachment.player as AutoPlayMediaItem

        broadcastControllerManager.getController(broadcastMedia).attach(attachment)
        attachment.eventBus.run {
            add(EventRouter2 { _, _, _, _, media: ParcelableItem2 -> updatePlaybackPosition(media) })
            add(ActionDispatcher(createPlaybackListener()))
            add(createEventHandler())
            add(EventHandlerRegistry { media: ParcelableItem2 -> updatePlaybackPosition(media) })
            add(LiveEventHandler { event: LiveEvent -> showLiveEvent(event) })
        }

        // Only present values reach bindBroadcast through the Optional transformer, and errors go
        // to ErrorReporter; the subscription is held in disposables so onDetach cancels it.
        disposables.add(repository.fetchBroadcast(broadcastMedia.sourceId)
            .compose(Optional.presentValuesTransformer())
            .subscribe(
                { broadcast -> bindBroadcast(broadcast) },
                { logError(it) }
            )
        )
    }

    override fun onDetach() {
        // Looks up the controller by the stored attachment's player, the same object cast in
        // onAttach; nothing happens if onAttach never ran.
        currentAttachment?.let { broadcastControllerManager.getController(it.player).detach(it) }
        disposables.clear()
    }

    private fun createPlaybackListener(): ActionDispatcher.Handler2 {
        return object : ActionDispatcher.Handler2 {
            override fun onSubmit(media: ParcelableItem2, startType: StartType) = showPlaceholder()
            override fun onRemove(media: ParcelableItem2) = onPlaybackEnded()
            override fun onSelect(media: ParcelableItem2) = onPlaybackEnded()
            override fun onClear() = onPlaybackEnded()
        }
    }

    private fun resetView() {
        viewHolder.hideStartTime()
        hideOverlay()
    }

    /**
     * Media counts as ready once the attachment's surface session is active; readiness hides the
     * overlay and start time and suppresses the loading and live-event views.
     */
    private fun isMediaReady() = SurfaceSessions.isActive(currentAttachment?.getSurfaceSession())

    /**
     * False until the fetch has delivered a broadcast, so live-only updates are dropped before
     * then.
     */
    private fun isBroadcastLive() = broadcast?.isRunning ?: false

    private fun updatePlaybackPosition(media: ParcelableItem2) {
        if (isMediaReady()) {
            hideOverlay()
            viewHolder.hideStartTime()
        } else {
            // The start time is shown only when positive, so a start time of 0 leaves the view as
            // it was.
            val startTime = MediaTimes.getStartTime(media)
            if (startTime > 0) {
                viewHolder.showStartTime(startTime)
            }
        }
    }

    private fun showLiveEvent(event: LiveEvent) {
        // A live event appears only while the broadcast is not running and the surface session is
        // not yet active.
        if (!isBroadcastLive() && !isMediaReady()) {
            viewHolder.showLiveEvent(event)
        }
    }

    private fun showPlaceholder() {
        if (!isMediaReady()) {
            viewHolder.showLoading()
            viewHolder.hideCountdown()
        }
    }

    private fun onPlaybackEnded() {
        viewHolder.hideLoading()
        resetView()
    }

    private fun bindAttachmentMedia() {
        currentAttachment?.player?.let(viewHolder::bindMedia)
    }

    private fun bindBroadcast(broadcast: Broadcast) {
        this.broadcast = broadcast
        if (isBroadcastLive()) {
            viewHolder.showLiveBadge()
            // A missing start time is passed as 0.
            viewHolder.setLiveTime(broadcast.startTime?.toLong() ?: 0)
            viewHolder.showTimer()
        } else {
            // A broadcast that is not running binds the attachment's media instead, as
            // bindAttachmentMedia does.
            currentAttachment?.player?.let(viewHolder::bindMedia)
        }
    }

    private fun logError(error: Throwable) = ErrorReporter.report(error)

    private fun updateLiveTime(time: Long) {
        if (isBroadcastLive()) {
            viewHolder.setLiveTime(time)
        }
    }

    private fun updateVodTime(time: Long) {
        if (!isBroadcastLive()) {
            viewHolder.setVodTime(time)
        }
    }

    private fun hideOverlay() = viewHolder.hideOverlay()

    /**
     * Each handler maps one event class to a presenter helper; TaggedComponent events clear the
     * start time and the overlay.
     */
    private fun createEventHandler(): PlayerEventListener = object : HandlerProvidingBase() {
        override fun registerHandlers() {
            addHandler(LiveTimeEvent::class.java) { event, _ -> updateLiveTime(event.liveTime) }
            addHandler(VodTimeEvent::class.java) { event, _ -> updateVodTime(event.vodTime) }
            addHandler(BindMediaEvent::class.java) { _, _ -> bindAttachmentMedia() }
            addHandler(TaggedComponent::class.java) { _, _ -> resetView() }
        }
    }

    companion object Factory {
        fun create(
            controllerManager: BroadcastControllerManager,
            repository: BroadcastRepository,
            parent: ViewGroup
        ) = BroadcastPlayerPresenter(
            controllerManager,
            repository,
            BroadcastViewHolder(parent)
        )
    }
}
