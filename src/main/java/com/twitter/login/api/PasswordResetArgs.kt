package com.twitter.login.api

import kotlinx.serialization.Serializable
import unnamed.NavigationArgs

/**
 * Serializable navigation arguments with an initial URL and account id, both of which may be null.
 */
@Serializable
data class PasswordResetArgs(
    val initUrl: String?,
    val accountId: String?
) : NavigationArgs
