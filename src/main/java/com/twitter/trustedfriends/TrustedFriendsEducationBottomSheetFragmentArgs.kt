package com.twitter.trustedfriends

import kotlinx.serialization.Serializable
import unnamed.TaggedDialog

/**
 * Args for [TrustedFriendsEducationBottomSheetFragment]
 */
@Serializable
object TrustedFriendsEducationBottomSheetFragmentArgs : TaggedDialog
