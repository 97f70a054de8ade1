package com.twitter.creator.api

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

/**
 * The creator screens' own content: the creator's main screen (CreatorMainActivity), which opens the
 * one that the creator's application and payouts lead to.
 */
@Serializable
object CreatorContentViewArgs : DmInboxContract
