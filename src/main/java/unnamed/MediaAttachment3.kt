package unnamed

import android.net.Uri

/**
 * A draft's media attachment as the composer and the DM screen hold it: the [DraftAttachment] and the
 * text that goes with it (the alt text or caption, when there is one). Its state is 0 when it can be
 * sent and edited, 1 when it can be sent as it is, and any other value when it failed to attach.
 */
data class MediaAttachment3 @JvmOverloads constructor(
    val draftAttachment: DraftAttachment,
    val text: String? = null,
    @JvmField val state: Int = 0
) {
    fun getUri(): Uri = draftAttachment.uri

    fun getFileType(): FileType = draftAttachment.type

    fun getMediaSource(): MediaSource3 = draftAttachment.mediaSource

    fun getMedia(minState: Int): MediaItem3<*>? = draftAttachment.getMedia(minState)
}
