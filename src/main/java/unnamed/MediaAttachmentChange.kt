/*
 * Describes a change to media attachments: one added, an updated collection, or all cleared.
 */
package unnamed

sealed class MediaAttachmentChange {
    data class Added(
        val mediaAttachment: MediaAttachment3
    ): MediaAttachmentChange()

    data class Updated(
        val mediaAttachments: Collection<MediaAttachment3>
    ): MediaAttachmentChange()

    object Cleared: MediaAttachmentChange()
}
