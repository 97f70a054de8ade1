package com.twitter.navigation.users

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

/**
 * Opens the blocked accounts screen; toAutoblocked opens it on the accounts that safety mode
 * blocked by itself.
 */
@Serializable
data class BlockedUsersContentViewArgs(val toAutoblocked: Boolean) : NavigationArgs
