/*
 * Holds the immutable state of the fleet compose screen; every field has a default, so an empty
 * constructor gives a text fleet with no reset, no tweet, sticker or text, and the shared default
 * media attachment standing for no media.
 */
package unnamed

import android.net.Uri

data class FleetComposeViewState(
    val contentType: FleetContentType = FleetContentType.TEXT,
    val reset: ResetType = ResetType.NONE,
    val contextualTweet: Tweet? = null,
    val mediaAttachment: MediaAttachment = DEFAULT_MEDIA_ATTACHMENT,
    val sharedText: String? = null,
    val backgroundColor: ToggleState = ToggleState.EnabledState(false),
    val stickerId: String? = null,
    val showFleetTakesPermissionView: Boolean = false,
    val pendingFleetToRestore: EditablePendingFleet? = null
) : ViewState {

    enum class ResetType {
        NONE,
        RESET
    }

    companion object {
        internal val DEFAULT_MEDIA_ATTACHMENT = MediaAttachment(
            draftAttachment = DraftAttachment(
                Uri.EMPTY,
                Uri.EMPTY,
                FileType.IMAGE,
                MediaSource.DEFAULT,
                null
            )
        )

        /**
         * Uses equals against the shared default, so a null argument returns false.
         */
        fun isDefaultMediaAttachment(mediaAttachment: MediaAttachment?) =
            mediaAttachment == DEFAULT_MEDIA_ATTACHMENT
    }
}
