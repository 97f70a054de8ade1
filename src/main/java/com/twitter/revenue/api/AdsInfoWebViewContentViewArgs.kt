/*
 * Serializable argument holding one Uri, which UriSerializer converts because Uri has no built-in
 * serializer.
 */
package com.twitter.revenue.api

import android.net.Uri
import kotlinx.serialization.Serializable
import unnamed.DmInboxContract
import unnamed.UriSerializer

@Serializable
data class AdsInfoWebViewContentViewArgs(
    @Serializable(with = UriSerializer::class)
    val uri: Uri
) : DmInboxContract
