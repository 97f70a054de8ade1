package com.twitter.navigation.media

import kotlinx.serialization.Serializable
import unnamed.DelegatingSerializer4
import unnamed.EditableImage
import unnamed.NavigationResult

/**
 * What the image editor hands back: the edited image (null when nothing was kept) and the filter
 * that was applied to it, if any.
 */
@Serializable
data class EditImageActivityResult(
    @Serializable(with = DelegatingSerializer4::class)
    val editableImage: EditableImage? = null,
    val filterIdentifier: String? = null
) : NavigationResult
