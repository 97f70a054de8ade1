/*
 * Dialog tag for the join-to-reply bottom sheet, with no fields.
 */
package com.twitter.communities.subsystem.api.args

import kotlinx.serialization.Serializable
import unnamed.TaggedDialog

/**
 * Object, so every use shares one instance.
 */
@Serializable
object JoinToReplyBottomSheetArgs : TaggedDialog
