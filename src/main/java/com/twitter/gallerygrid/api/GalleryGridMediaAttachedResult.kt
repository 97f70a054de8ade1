package com.twitter.gallerygrid.api

import kotlinx.serialization.Serializable
import unnamed.MediaAttachment
import unnamed.MediaAttachmentDelegatingSerializer

/**
 * The attachment is written and read only through MediaAttachmentDelegatingSerializer.
 */
@Serializable
data class GalleryGridMediaAttachedResult(
    @Serializable(with = MediaAttachmentDelegatingSerializer::class)
    val mediaAttachment: MediaAttachment
) : GalleryGridContentViewResult()
