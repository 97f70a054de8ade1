package com.twitter.nft.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.ContentViewArgs

/**
 * The collection that the collection screen opens: its name and its contract address. Both default to
 * null, so hosts other than that screen can fall back to empty args.
 */
@Serializable
data class NFTCollectionActivityContentViewArgs(
    val name: String? = null,
    val address: String? = null
) : ContentViewArgs
