/*
 * Serializable navigation arguments carrying an optional animation path and tweet id, both null by
 * default.
 */
package com.twitter.brandedlikepreview

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

@Serializable
data class BrandedLikePreviewContentViewArgs @JvmOverloads constructor(
    val animationPath: String? = null,
    val tweetId: Long? = null,
) : NavigationArgs
