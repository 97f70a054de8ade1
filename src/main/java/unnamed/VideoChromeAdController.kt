/*
 * Shows ad controls over a video only while the attached player's session is an ad. Once attached,
 * it registers playback, error and event listeners on the player's event dispatcher. Submitting
 * media rebinds or hides the controls, while removal, selection and errors hide them. Playback
 * events are forwarded only for ads. The companion builds the controller from a view stub in the
 * parent layout.
 */
package unnamed

import android.view.ViewGroup
import android.view.ViewStub

class VideoChromeAdController(
        private val viewHolder: AutoPlayBadgeController) : AttachmentAware {

    companion object Factory {

        fun create(parent: ViewGroup): VideoChromeAdController {
            val stub = parent.findViewById<ViewStub>(R.id.video_chrome_ad_controls)
            val holder = AutoPlayBadgeController(stub)
            return VideoChromeAdController(holder)
        }
    }

    /**
     * Set in onAttached; every ad check reads its session at event time, so a later attach changes
     * what all registered listeners see.
     */
    private var avPlayerAttachment: SurfaceController? = null

    private fun createPlaybackListener(): ActionDispatcher.Handler2 =
        object : ActionDispatcher.Handler2 {
            override fun onSubmit(media: ParcelableItem2, startType: StartType) {
                updateChromeVisibility()
            }

            override fun onRemove(media: ParcelableItem2) {
                viewHolder.hide()
            }

            override fun onSelect(media: ParcelableItem2) {
                viewHolder.hide()
            }
        }

    private fun hasAvPlayer(): Boolean {
        return AdItems.isAd(avPlayerAttachment?.surfaceSession)
    }

    private fun onVideoEvent(event: PlaybackEvent) {
        if (hasAvPlayer()) {
            viewHolder.handleEvent(event)
        }
    }

    private fun updateChromeVisibility() {
        if (hasAvPlayer()) {
            avPlayerAttachment?.let {
                viewHolder.bind(it)
            }
        } else {
            viewHolder.hide()
        }
    }

    private fun registerListeners(h: EventDispatcher) {
        h.register(ActionDispatcher(createPlaybackListener()))
        h.register(ErrorEventHandler(object : ErrorEventHandler.Listener {
            override fun onError(event: ErrorInfo) {
                viewHolder.hide()
            }

        }))
        h.register(PlaybackEventHandler { onVideoEvent(it) })
    }

    /**
     * Each call registers a fresh set of listeners on the new attachment's dispatcher.
     */
    override fun onAttached(avPlayerAttachment: SurfaceController) {
        this.avPlayerAttachment = avPlayerAttachment
        val eventDispatcher = avPlayerAttachment.eventDispatcher
        registerListeners(eventDispatcher)
    }

}
