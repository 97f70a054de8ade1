/*
 * Defines the closed set of events a compose screen emits as an Event. Simple signals are
 * stateless singleton objects, and events that carry a payload are data classes. Because the class
 * is sealed, a when over it can be exhaustive without an else branch, so adding a subtype forces
 * every such when to handle it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.twitter.app.fleets.page.thread.compose.overlay.FleetOverlayContainer
import com.twitter.app.fleets.page.thread.utils.FleetsVideoView

internal sealed class FleetComposeEvent : Event {
    object Dismissed : FleetComposeEvent()
    object Opened : FleetComposeEvent()
    object Closed : FleetComposeEvent()
    object ComposeCleared : FleetComposeEvent()
    object Discarded : FleetComposeEvent()
    object CameraOpened : FleetComposeEvent()
    object FleetPublished : FleetComposeEvent()
    object BackPressed : FleetComposeEvent()
    object Initialized : FleetComposeEvent()
    object MediaRemoved : FleetComposeEvent()
    object TextChanged : FleetComposeEvent()
    object ToolbarClicked : FleetComposeEvent()
    object MediaPickerOpened : FleetComposeEvent()
    object ColorChanged : FleetComposeEvent()
    data class TweetMediaAdded(val tweetMediaAttachment: MediaAttachment) : FleetComposeEvent()
    data class FleetTweetSet(val mediaAttachment: MediaAttachment) : FleetComposeEvent()
    /**
     * The view is nullable, so handlers must cope with a transform event that has no view
     * attached.
     */
    data class OverlayTransformEventChanged(
        val view: View?,
        val overlayTransformEvent: OverlayTransform.OverlayEventType
    ) : FleetComposeEvent()

    /**
     * Carries every view, delegate and pending item the send handler receives, and data-class
     * equality compares all eight fields.
     */
    data class SendFleetButtonClicked(
        val mediaPreviewContainer: ViewGroup,
        val backgroundView: View,
        val isMuted: Boolean,
        val textOverlayDelegate: TextOverlayDelegate,
        val tweetViewDelegate: TweetMediaBinder,
        val fleetOverlayContainer: FleetOverlayContainer,
        val videoView: FleetsVideoView,
        val editablePendingFleet: EditablePendingFleet
    ) : FleetComposeEvent()
}
