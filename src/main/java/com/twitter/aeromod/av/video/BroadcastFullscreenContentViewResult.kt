/*
 * Serializable ViewResult carrying one muted flag, compared and copied by value.
 */
package com.twitter.aeromod.av.video

import kotlinx.serialization.Serializable
import unnamed.ViewResult

@Serializable
data class BroadcastFullscreenContentViewResult(val isMuted: Boolean) : ViewResult
