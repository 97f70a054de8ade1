/*
 * Optional edited image or animated GIF that the alt-text screen returns as its navigation result.
 */
package com.twitter.alttext

import kotlinx.serialization.Serializable
import unnamed.EditableAnimatedGif
import unnamed.EntrySerializer6
import unnamed.EditableImage
import unnamed.DelegatingSerializer4
import unnamed.NavigationResult

/**
 * Both fields default to null and use the custom serializers named on them.
 */
@Serializable
data class AltTextActivityContentViewResult(
    @Serializable(with = DelegatingSerializer4::class)
    val editableImage: EditableImage? = null,
    @Serializable(with = EntrySerializer6::class)
    val editableGif: EditableAnimatedGif? = null
) : NavigationResult
