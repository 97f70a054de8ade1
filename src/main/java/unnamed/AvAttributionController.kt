/*
 * Shows a text attribution for an AV player's media in an inline message and hides it again after
 * a delay. Once onAttach stores the attachment and registers listeners on its event dispatcher,
 * submitting media builds the text through the delegate, shows it and schedules a dismiss.
 * Selecting or removing media, or any error event, hides it.
 */
package unnamed

import android.view.ViewGroup
import android.view.ViewStub

/**
 * Shows the attribution for the media of an attached AV player and hides it again after a delay.
 */
class AvAttributionController(
    private val viewHolder: InlineMessageStub,
    private val attributionDelegate: AttributionDelegate
) : AttachmentAware {

    /**
     * Null until onAttach runs, and read again on every media event by isMediaEmpty and
     * updateAttribution.
     */
    private var avPlayerAttachment: SurfaceController? = null
    /**
     * The auto-hide check timer for the attribution.
     */
    private val hideTimer = DisposableHolder()

    /**
     * Submitting media shows the attribution, while selecting or removing media hides it at once
     * and drops the held auto-hide task.
     */
    private fun createMediaListener(): ActionDispatcher.Handler2 = object : ActionDispatcher.Handler2 {
        override fun onSubmit(media: ParcelableItem2, startType: StartType) {
            updateAttribution()
        }

        override fun onSelect(media: ParcelableItem2) {
            hideAttributionNow()
        }

        override fun onRemove(media: ParcelableItem2) {
            hideAttributionNow()
        }
    }

    private val isMediaEmpty: Boolean
        get() = MediaChecks.isEmpty(avPlayerAttachment?.getSurfaceSession())

    interface AttributionDelegate {
        fun buildAttribution(dataSource: TopicsEntity): String
    }

    /**
     * Attempt to update display of the AV attachment attribution. If the attachment is empty,
     * hide the attribution instead of showing it.
     */
    private fun updateAttribution() {
        if (isMediaEmpty) {
            viewHolder.hide()
        } else {
            // If the player is null, nothing changes: the message is neither shown nor hidden.
            avPlayerAttachment?.getPlayer()?.let { dataSource ->
                val attribution = attributionDelegate.buildAttribution(dataSource)
                viewHolder.setMessage(attribution)
                viewHolder.showBriefly()
                // Each new submission replaces the held hide task, so the 5000 ms delay restarts
                // from the latest attribution shown.
                scheduleAutoHide()
            }
        }
    }

    private fun hideAttributionNow() {
        viewHolder.hide()
        hideTimer.replace(null)
    }

    private fun scheduleAutoHide() {
        hideTimer.replace(
            BackgroundExecutor.postDelayed(
                /* delayInMillis = */ 5000L,
            ) { viewHolder.dismiss() }
        )
    }

    private fun attachEventListeners(bus: FilterBuilder) {
        bus.add(ActionDispatcher(createMediaListener()))
        bus.add(ErrorEventDispatcher(object : ErrorEventDispatcher.Listener {
            override fun onError(event: ErrorInfo) {
                // This only hides the view; unlike hideAttributionNow, it leaves the held
                // auto-hide task in place.
                viewHolder.hide()
            }
        }))
    }

    override fun onAttach(avPlayerAttachment: SurfaceController) {
        this.avPlayerAttachment = avPlayerAttachment
        attachEventListeners(bus = avPlayerAttachment.eventDispatcher)
    }

    companion object {
        fun create(parent: ViewGroup, attributionDelegate: AttributionDelegate): AvAttributionController {
            val viewStub = parent.findViewById<ViewStub>(R.id.av_attribution_stub)
            return AvAttributionController(InlineMessageStub(viewStub), attributionDelegate)
        }
    }
}
