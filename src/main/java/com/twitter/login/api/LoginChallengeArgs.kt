package com.twitter.login.api

import kotlinx.serialization.Serializable
import unnamed.LoginChallengeResponse
import unnamed.LoginChallengeResponseSerializer
import unnamed.NavigationArgs

/**
 * Serializable navigation arguments pairing an identifier with a login challenge response, which
 * is encoded by its own custom serializer.
 */
@Serializable
data class LoginChallengeArgs(
    val identifier: String,
    @Serializable(with = LoginChallengeResponseSerializer::class) val response: LoginChallengeResponse
) : NavigationArgs
