/*
 * True if any attachment's media is an EditableImage with a non-blank caption and not excluded.
 */
package unnamed

internal object AttachmentUtils {
    @JvmStatic
    fun hasEmptyMediaAttachment(attachments: List<DraftAttachment>) = attachments.any {
        it.getMedia(2).let { med ->
            med is EditableImage && (!med.caption.isNullOrBlank() && !med.isExcluded)
        }
    }
}
