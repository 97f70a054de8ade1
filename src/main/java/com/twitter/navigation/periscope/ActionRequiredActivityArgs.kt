package com.twitter.navigation.periscope

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

/**
 * The page of the action that the account must take, which the action-required screen shows.
 */
@Serializable
data class ActionRequiredActivityArgs(val url: String) : DmInboxContract
