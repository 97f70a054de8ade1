package com.twitter.login.api

import com.twitter.util.user.UserIdentifier
import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

/**
 * Serializable navigation arguments holding a single account identifier, passed as NavigationArgs.
 */
@Serializable
data class LoginVerificationArgs(val accountId: UserIdentifier) : NavigationArgs
