package com.twitter.alttext

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract
import unnamed.EditableAnimatedGif
import unnamed.EditableGifSerializer
import unnamed.EditableImage
import unnamed.EditableImageSerializer

/**
 * Every field defaults to null, so any mix of image, GIF and alt text may be absent.
 */
@Serializable
data class AltTextActivityContentViewArgs(
    @Serializable(with = EditableImageSerializer::class)
    val editableImage: EditableImage? = null,
    @Serializable(with = EditableGifSerializer::class)
    val editableGif: EditableAnimatedGif? = null,
    val altText: String? = null
) : DmInboxContract
