/*
 * Serializable singleton result signalling that gallery grid media was removed.
 */
package com.twitter.gallerygrid.api

import kotlinx.serialization.Serializable

@Serializable
object GalleryGridMediaRemovedResult : GalleryGridContentViewResult()
