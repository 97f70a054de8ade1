/*
 * Optional image, animated GIF and earlier alt text passed into the alt-text screen.
 */
package com.twitter.alttext

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract
import unnamed.EditableAnimatedGif
import unnamed.EntrySerializer6
import unnamed.EditableImage
import unnamed.DelegatingSerializer4

/**
 * Every field defaults to null, and the media fields use the custom serializers named on them.
 */
@Serializable
data class AltTextActivityContentViewArgs(
    @Serializable(with = DelegatingSerializer4::class)
    val editableImage: EditableImage? = null,
    @Serializable(with = EntrySerializer6::class)
    val editableGif: EditableAnimatedGif? = null,
    val altText: String? = null
) : DmInboxContract
