package unnamed

/**
 * Actions of the Fleet flow.
 */
sealed class FleetAction {

    /**
     * Actions without data are objects, so each is a single instance and can be compared by
     * identity.
     */
    object CapturePhoto : FleetAction()

    object CaptureLongPhoto : FleetAction()

    object StartVideo : FleetAction()

    /**
     * Updates the media selected in the gallery.
     */
    data class UpdateSelectedMediaInGallery(val selectedMedia: Set<MediaItem3<out MediaFile>>) : FleetAction()

    object DeselectLastMedia : FleetAction()

    object Next : FleetAction()

    /**
     * Start or edit the alt text of the media
     */
    data class StartAltTextActivity(
        val existingAltText: String?,
        val editableMedia: MediaItem3<MediaFile>?
    ) : FleetAction()

    object EditAltText : FleetAction()

    object AltTextAdded : FleetAction()

    /**
     * A data class, so two StartMedia values with the same flag are equal.
     */
    data class StartMedia(val start: Boolean) : FleetAction()

    object StartComposer : FleetAction()

    /**
     * Adds media to the Fleet
     */
    data class AddFleetTakesMedia(val mediaAttachment: MediaAttachment3) : FleetAction()

    object VideoMaxReached : FleetAction()

    /**
     * Sending the Fleet finished; [succeeded] tells whether it worked
     */
    data class FleetSendComplete(val succeeded: Boolean) : FleetAction()

}
