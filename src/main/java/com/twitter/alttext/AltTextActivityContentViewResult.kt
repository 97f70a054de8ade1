package com.twitter.alttext

import kotlinx.serialization.Serializable
import unnamed.EditableAnimatedGif
import unnamed.EditableGifSerializer
import unnamed.EditableImage
import unnamed.EditableImageSerializer
import unnamed.NavigationResult

/**
 * Both fields default to null, so a result may carry an image, a GIF, both or neither.
 */
@Serializable
data class AltTextActivityContentViewResult(
    @Serializable(with = EditableImageSerializer::class)
    val editableImage: EditableImage? = null,
    @Serializable(with = EditableGifSerializer::class)
    val editableGif: EditableAnimatedGif? = null
) : NavigationResult
