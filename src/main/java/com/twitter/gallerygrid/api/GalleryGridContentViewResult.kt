package com.twitter.gallerygrid.api

import kotlinx.serialization.Serializable
import unnamed.ContentViewResult

/**
 * What the gallery grid screen hands back: a media attachment picked, or the attachment removed.
 */
@Serializable
sealed class GalleryGridContentViewResult : ContentViewResult
