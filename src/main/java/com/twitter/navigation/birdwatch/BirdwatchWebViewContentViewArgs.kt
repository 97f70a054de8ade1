package com.twitter.navigation.birdwatch

import android.net.Uri
import kotlinx.serialization.Serializable
import unnamed.NavigationArgs
import unnamed.UriSerializer

/**
 * The community notes web page screen's arguments: the post that the notes are about, and the page's
 * address.
 */
@Serializable
data class BirdwatchWebViewContentViewArgs(
    val tweetId: String,
    @Serializable(with = UriSerializer::class)
    val uri: Uri
) : NavigationArgs
