/*
 * Serializable, dialog-tagged arguments for the narrowcast bottom sheet fragment, read back from
 * retained extras.
 */
package com.twitter.narrowcast.feature.api

import com.twitter.util.user.UserIdentifier
import kotlinx.serialization.Serializable
import unnamed.NarrowcastType
import unnamed.NarrowcastTypeSerializer
import unnamed.TaggedDialog

@Serializable
data class NarrowcastBottomSheetFragmentArgs(
    @Serializable(with = NarrowcastTypeSerializer::class)
    val selectedAudience: NarrowcastType.Trusted? = null,
    val userIdentifier: UserIdentifier = UserIdentifier.getCurrent()
) : TaggedDialog
