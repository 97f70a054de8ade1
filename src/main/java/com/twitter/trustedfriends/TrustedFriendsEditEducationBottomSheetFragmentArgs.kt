package com.twitter.trustedfriends

import kotlinx.serialization.Serializable
import unnamed.TaggedDialog

/**
 * Args for [TrustedFriendsEditEducationBottomSheetFragment]
 */
@Serializable
object TrustedFriendsEditEducationBottomSheetFragmentArgs : TaggedDialog
