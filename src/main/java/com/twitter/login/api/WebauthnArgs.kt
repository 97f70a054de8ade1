/*
 * Navigation arguments that carry an optional login response (encoded by a custom serializer), an
 * optional override URL and a deep-link success flag.
 */
package com.twitter.login.api

import kotlinx.serialization.Serializable
import unnamed.LoginResponse
import unnamed.LoginResponseSerializer
import unnamed.NavigationArgs

@Serializable
data class WebauthnArgs(
    @Serializable(with = LoginResponseSerializer::class)
    val loginResponse: LoginResponse?,
    val overrideUrl: String?,
    val deepLinkSuccess: Boolean
) : NavigationArgs
