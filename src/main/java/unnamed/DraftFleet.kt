/*
 * Holds a draft fleet post: its thread, text, attachments in draft, original and preview-overlay
 * form, owner, attempted post time and optional media metadata. draftId defaults to 0.
 */
package unnamed

import java.util.Date

data class DraftFleet(
    val fleetThreadId: String,
    val fleetText: String?,
    val fleetImageType: ContentType?,
    val draftAttachment: DraftAttachment?,
    val originalAttachment: DraftAttachment?,
    val overlayForPreview: DraftAttachment?,
    val ownerId: Long,
    val attemptedPostTime: Date,
    val draftId: Long = 0L,
    val originalMd5Hash: String? = null,
    val mediaProperties: MediaProperties? = null,
    val mediaOverlay: MediaOverlay? = null
)
