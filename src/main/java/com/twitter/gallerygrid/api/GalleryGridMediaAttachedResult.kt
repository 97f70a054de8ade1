package com.twitter.gallerygrid.api

import kotlinx.serialization.Serializable
import unnamed.MediaAttachment
import unnamed.MediaAttachmentSerializer

/**
 * The attachment is written and read only through MediaAttachmentSerializer.
 */
@Serializable
data class GalleryGridMediaAttachedResult(
    @Serializable(with = MediaAttachmentSerializer::class)
    val mediaAttachment: MediaAttachment
) : GalleryGridContentViewResult()
